/*
 * Shows a list of strings, one TextView row each, recycling rows through a StringViewHolder.
 * getItem always returns null and getItemId always returns 0, so callers that need the text have
 * to read the list directly.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;

import java.util.List;

public class StringAdapter extends BaseAdapter{
	
	private Context context;
	private List items;
	
	public StringAdapter(Context context,List items){
		
		this.context = context;
		this.items = items;
	}
	
	/**
	 * Only swaps the reference; notifyDataSetChanged is needed before the list shows the new
	 * items.
	 */
	public void setItems(List items){
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringViewHolder holder = null;
		if(convertView == null){
			holder = new StringViewHolder(this);
			convertView = View.inflate(context, R.layout.item_profile_address, null);
			holder.text = (TextView) convertView.findViewById(R.id.textview);
			
			convertView.setTag(holder);
		}else{
			holder = (StringViewHolder) convertView.getTag();
		}
		
		// Each element is cast to CharSequence, so an element of any other type throws
		// ClassCastException.
		holder.text.setText((CharSequence)items.get(position));
		
		return convertView;
	}

}
