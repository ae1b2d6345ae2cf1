/*
 * Lists ClosePrice entries with a name, a price range and discount text. The discount string is
 * parsed, scaled by ten and formatted with one decimal, and the text is blanked when the result is
 * "10.0". The range shows a single price when low equals high, and "low~high" otherwise.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.bean.ClosePrice;

import java.text.DecimalFormat;
import java.util.List;

public class PriceAdapter extends BaseAdapter{

	private List items;
	private Context context;//上下文信息
	
	public PriceAdapter(Context context,List items) {
		this.items = items;
		
		this.context = context;
	}
	
	public ClosePrice getPrice(int position){
		return (ClosePrice)items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getPrice(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PriceViewHolder holder = null;
		if (convertView == null) {
			
			convertView = View.inflate(context, R.layout.item_price, null);
			holder = new PriceViewHolder(this);
			holder.name = (TextView) convertView.findViewById(R.id.price_name);
			holder.range= (TextView) convertView.findViewById(R.id.price_range);
			holder.discount= (TextView) convertView.findViewById(R.id.price_discount);

			convertView.setTag(holder);
		} else {
			holder = (PriceViewHolder) convertView.getTag();
		}
		
		ClosePrice item=(ClosePrice) items.get(position);
		
		double lowPrice=item.getLow();
		double highPrice=item.getHigh();
		// Double.valueOf throws NumberFormatException on non-numeric text. For example, "0.85"
		// becomes 8.5 after scaling, while "1" becomes 10.0 and blanks the label.
		double discount=Double.valueOf(item.getDiscount());
		discount *= 10;
		DecimalFormat decimalFormat=new DecimalFormat("#.0");
		String p=decimalFormat.format(discount);
		// The blank branch does not change visibility, so the view keeps whatever visibility it
		// already had.
		if(p.equals("10.0")){
			holder.discount.setText("");
		}else{
			holder.discount.setVisibility(View.VISIBLE);
			holder.discount.setText(""+p+"");
		}
		// Exact double comparison: a low and high of 20.0 and 20.0 print "20.0", while 20.0 and
		// 35.0 print "20.0~35.0".
		if(lowPrice == highPrice){
			holder.range.setText(""+lowPrice);
		}else{
			holder.range.setText(""+lowPrice+"~"+highPrice);
		}
		
		holder.name.setText(item.getSName());
		
		return convertView;
	}

}
