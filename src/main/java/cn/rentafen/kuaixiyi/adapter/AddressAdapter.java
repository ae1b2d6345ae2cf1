/*
 * Lists saved addresses, showing province, city, district and detail joined into one line per row.
 * A marker icon appears only on the address whose id matches a stored preference value. Rows are
 * recycled through an AddressViewHolder kept in the view tag. Clicks on the text area and the icon
 * area go to ItemClickListener and ItemActionClickListener, which each receive this adapter and
 * the row position.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.bean.Address;

import java.util.List;

public class AddressAdapter extends BaseAdapter{
	
	private Context context;
	/**
	 * Untyped list whose elements are cast to Address on every access, so any other element type
	 * throws ClassCastException.
	 */
	private List addresses;
	/**
	 * Width applied to each row's area block; for example, 200 makes that block 200 pixels wide.
	 */
	private int itemWidth=0;
	private SharedPreferences prefs;
	
	/**
	 * Stays null until setListener is called.
	 */
	ItemActionListener listener=null;
	
	public AddressAdapter(Context context, List addresses,int width) {
		
		this.addresses=addresses;
		this.context=context;
		itemWidth=width;
		prefs=context.getSharedPreferences("config",Context.MODE_PRIVATE);
	}
	
	
	public Address getAddress(int position){
		return (Address)addresses.get(position);
	}
	
	public void setListener(ItemActionListener listener){
		this.listener=listener;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return getAddress(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder=null;
		// Views are inflated and looked up only for a fresh row; a recycled row reuses the holder
		// stored in its tag.
		if(convertView==null){
			convertView=View.inflate(context, R.layout.item_address_layout, null);
			holder=new AddressViewHolder(this);
			holder.nameText=(TextView) convertView.findViewById(R.id.name_layout);
			holder.iconView=(ImageView) convertView.findViewById(R.id.icon_layout);
			holder.descriptionLayout = (RelativeLayout) convertView.findViewById(R.id.text_layout);
			holder.iconLayout = (RelativeLayout) convertView.findViewById(R.id.icon_layout_layout);
			holder.unitLayout = (RelativeLayout) convertView.findViewById(R.id.layout_unit_price2);
			holder.subtitleLayout=(RelativeLayout) convertView.findViewById(R.id.area_layout);
			
			convertView.setTag(holder);
		}else{
			holder=(AddressViewHolder) convertView.getTag();
		}
		
		String provinceName=((Address) addresses.get(position)).getProvinceName();
		String cityName=((Address) addresses.get(position)).getCityName();
		String districtName=((Address) addresses.get(position)).getDistrictName();
		String detail=((Address) addresses.get(position)).getDzContent();

		// Both branches set the icon's visibility, so a recycled row never keeps the marker from
		// the address it showed before.
		if(((Address) addresses.get(position)).getDzId().equals(prefs.getString("", ""))){
			holder.iconView.setVisibility(View.VISIBLE);
		}else{
			holder.iconView.setVisibility(View.GONE);
		}
		
		holder.nameText.setText(provinceName+cityName+districtName+detail);
		
		// The layout params are rebuilt on every bind: the unit block fills its parent and the
		// area block takes itemWidth.
		LinearLayout.LayoutParams unitParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		holder.unitLayout.setLayoutParams(unitParams);
		LinearLayout.LayoutParams subtitleParams=new LinearLayout.LayoutParams(itemWidth,ViewGroup.LayoutParams.MATCH_PARENT);
		holder.subtitleLayout.setLayoutParams(subtitleParams);
		
		// New listeners are attached on every bind, so a recycled row reports its current position
		// and not the one it was first built for.
		holder.descriptionLayout.setOnClickListener(new ItemClickListener(this, position));
		holder.iconLayout.setOnClickListener(new ItemActionClickListener(this, position));
		
		return convertView;
	}
	
}
