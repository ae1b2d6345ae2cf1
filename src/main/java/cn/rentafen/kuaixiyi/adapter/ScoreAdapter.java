/*
 * Lists Product entries as coupon rows with a title, a detail and a value line. Enabled products
 * show the subtitle followed by the tag amount in black when that amount is above zero. Selected
 * products show the subtitle followed by the description scaled by ten, in red, and drop the
 * number when the description is "1". When both flags are set, the selected branch runs second, so
 * its text and color win.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.bean2.Product;

import java.text.DecimalFormat;
import java.util.List;

public class ScoreAdapter extends BaseAdapter{

	private List items;
	private Context context;
	
	public ScoreAdapter(Context context,List items) {
		this.items = items;
		this.context = context;
	}
	
	public Product getScore(int position){
		return (Product)items.get(position);
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getScore(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScoreViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_coupon, null);
			holder = new ScoreViewHolder(this);

			holder.title = (TextView) convertView.findViewById(R.id.coupon_title);
			holder.value = (TextView) convertView.findViewById(R.id.text_red);
			holder.detail=(TextView) convertView.findViewById(R.id.detail_layout);
			convertView.setTag(holder);
		} else {
			holder = (ScoreViewHolder) convertView.getTag();
		}
		
		Product money = (Product) items.get(position);
		
		// When neither flag is set, the value text and color stay as the recycled row left them.
		if(money.isEnabled()==true){
			// The tag must parse as a number: "5" prints the subtitle followed by 5, while "0"
			// prints only the subtitle.
			double moneyValue = Double.valueOf(money.getTag());
			if(moneyValue>0){
				holder.value.setText(""+money.getSubtitle()+""+money.getTag());
			}else{
				holder.value.setText(""+money.getSubtitle());
			}
			holder.value.setTextColor(context.getResources().getColor(R.color.black));
		}
		if(money.isSelected()==true){
			double moneyValue = Double.valueOf(money.getDescription());
			moneyValue *= 10;
			// For example, a description of "0.8" becomes 8.0 and prints as "8.0".
			DecimalFormat decimalFormat=new DecimalFormat("#.0");
			String p=decimalFormat.format(moneyValue);
			
			if(money.getDescription().equals("1")){
				holder.value.setText(""+money.getSubtitle());
			}else{
				holder.value.setText(""+money.getSubtitle()+""+p+"");
			}
			holder.value.setTextColor(context.getResources().getColor(R.color.red));
		}
		
		
		holder.title.setText(money.getTitle());
		holder.detail.setText(money.getImageUrl());
		
		return convertView;
	}

}
