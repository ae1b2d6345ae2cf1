/*
 * Shows ClosePrice entries as single text rows holding each category name, and reuses row views
 * through a CategoryViewHolder stored in the view tag.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.bean.ClosePrice;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
	
	/**
	 * Untyped list whose elements must be ClosePrice, because getCategory and getView both cast
	 * them.
	 */
	private List items;
	private Context context;

	public CategoryAdapter(Context context, List items) {
		this.items = items;
		this.context = context;
	}

	public ClosePrice getCategory(int position) {
		return (ClosePrice) items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getCategory(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change whenever the list is reordered or shortened.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder = null;
		if (convertView == null) {

			convertView = View.inflate(context, R.layout.item_category, null);
			holder = new CategoryViewHolder(this);
			holder.name = (TextView) convertView.findViewById(R.id.price_name);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}

		ClosePrice item = (ClosePrice) items.get(position);


		holder.name.setText(item.getCategoryName());

		return convertView;
	}

}
