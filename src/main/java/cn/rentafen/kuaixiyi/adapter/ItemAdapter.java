/*
 * Lists StoreInfo entries as selectable rows, highlighting the row at selectedPosition and filling
 * three text fields. The value column depends on getRating: type 1 shows the store name, type 2
 * shows getDistance scaled by ten with one decimal, and any other type leaves the text unchanged.
 * The count column parses getStoreAddress as an integer and is left blank for -1 or for anything
 * above 30.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.bean2.StoreInfo;

import java.text.DecimalFormat;
import java.util.List;

public class ItemAdapter extends BaseAdapter{
	
	private List items;
	private Context context;//上下文信息
	
	/**
	 * -1 means no row is highlighted; setSelected only stores the index, so the list has to be
	 * refreshed before it repaints.
	 */
	private int selectedPosition = -1; 
	
	public ItemAdapter(Context context,List items) {
		this.items = items;
		
		this.context = context;
	}
	
	public void setSelected(int position){
		selectedPosition = position;
	}

	public StoreInfo getItemDetail(int position){
		return (StoreInfo)items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemDetail(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;
		if (convertView == null) {
			
			convertView = View.inflate(context, R.layout.item_filter, null);
			holder = new ItemViewHolder(this);
			holder.name = (TextView) convertView.findViewById(R.id.filter_textview);
			holder.value= (TextView) convertView.findViewById(R.id.filter_money);
			holder.count = (TextView) convertView.findViewById(R.id.filter_unit);
			holder.background = (LinearLayout) convertView.findViewById(R.id.id);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		
		// Both branches set a background, so a recycled row never keeps the highlight from its
		// previous position.
		if(selectedPosition != -1 && selectedPosition == position){
			holder.background.setBackgroundResource(R.drawable.button_selected);
		}else{
			holder.background.setBackgroundResource(R.drawable.button_background);
		}
		
		StoreInfo item = (StoreInfo)items.get(position);
		int type = item.getRating();
		holder.name.setText(""+item.getStoreId());
		
		if(type==1){
			holder.value.setText(""+item.getStoreName());
		}
		if(type==2){
			// The value is scaled by ten and formatted with "#.0": 0.85 becomes "8.5", and 0.05
			// becomes ".5" because the pattern forces no integer digit.
			double money = item.getDistance();
			money *= 10;
			DecimalFormat decimalFormat=new DecimalFormat("#.0");
			String p=decimalFormat.format(money);
			holder.value.setText(""+p+"");
		}

		// Integer.valueOf throws NumberFormatException when the text is not a whole number, for
		// example "12a".
		int count=Integer.valueOf(item.getStoreAddress());
		if(count!=-1){
			if(count>30){
				holder.count.setText("");
			}else{
				holder.count.setText(""+item.getStoreAddress()+"");
			}
		}else{
			holder.count.setText("");
		}
		
		return convertView;
	}

}
