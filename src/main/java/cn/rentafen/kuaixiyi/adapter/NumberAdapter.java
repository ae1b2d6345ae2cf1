/*
 * Shows the numbers of an int array as rows with an image and a label. The row at selectedPosition
 * gets the number_selected background, and every other row gets the plain one.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;

public class NumberAdapter  extends BaseAdapter{

	private int[] values;
	private Context context;
	/**
	 * -1 means nothing is selected; setSelected only stores the index, so the list has to be
	 * refreshed before it redraws.
	 */
	int selectedPosition = -1;

	public NumberAdapter(Context context,int[] array){
		
		this.context = context;
		this.values=array;
	}

	public void setSelected(int position){
		selectedPosition = position;
	}
	
	@Override
	public int getCount() {
		return values.length;
	}

	@Override
	public Object getItem(int position) {
		// The int is autoboxed, so callers receive an Integer.
		return values[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NumberViewHolder holder = null;
		if (convertView == null) {

			convertView = View.inflate(context, R.layout.list_item_dialog,
					null);
			holder = new NumberViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.dialog_image);
			holder.label = (TextView) convertView.findViewById(R.id.dialog_text);

			convertView.setTag(holder);
		} else {
			holder = (NumberViewHolder) convertView.getTag();
		}
		
		// Both branches reset the background, so a recycled row does not keep the previous
		// selection.
		if(selectedPosition != -1 && selectedPosition == position){
			holder.image.setBackgroundResource(R.drawable.number_selected);
		}else{
			holder.image.setBackgroundResource(R.drawable.number);
		}
		// Concatenating with an empty string turns the int into its decimal text, so 3 becomes
		// "3".
		holder.label.setText(""+values[position]);

		return convertView;
	}

}
