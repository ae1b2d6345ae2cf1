/*
 * Supplies a fixed grid of service category buttons, pairing each drawable in iconIds with the
 * label at the same index in labels. getCount uses the icon array's length, so the two arrays must
 * keep the same length and order; an icon added without a label would make getView throw
 * ArrayIndexOutOfBoundsException.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;

public class ServiceCategoryAdapter extends BaseAdapter{

	private Context context;
	private int[] iconIds = new int[] {R.drawable.button_service_wash, R.drawable.button_service_advanced,
			  R.drawable.button_service_change, R.drawable.button_service_urgent,
			  R.drawable.button_service_shoes, R.drawable.button_service_travel,
			  R.drawable.button_service_leather, R.drawable.button_service_share};
	
	private String[] labels = new String[] { "服装干洗", "高端养护", "服装修改", "加急干洗","鞋类清洗", "旅行速洗", "皮具修理", "分享" };
	
	public ServiceCategoryAdapter(Context context){
		this.context = context;
	}
	@Override
	public int getCount() {
		return iconIds.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the drawable resource id as an Integer, not the label.
		return iconIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ServiceCategoryViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_service_category, null);
			holder = new ServiceCategoryViewHolder(this);
			holder.iconView = (ImageView)convertView.findViewById(R.id.icon_view);
			holder.labelView = (TextView)convertView.findViewById(R.id.label_view);
			convertView.setTag(holder);
		} else {
			holder = (ServiceCategoryViewHolder)convertView.getTag();
		}
		// The icon is set as the view's background, not as its image source.
		holder.iconView.setBackgroundResource(iconIds[position]);
		holder.labelView.setText(labels[position]);
		return convertView;
	}
}
