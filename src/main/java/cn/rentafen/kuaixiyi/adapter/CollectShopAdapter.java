/*
 * Binds a list of SCInfo favourite shops to recycled near_by_items rows. getView inflates a row
 * only when no view is offered for reuse, keeps that row's views in a CollectShopViewHolder set as
 * its tag, and then fills text and picture from the shop at that position. The list is kept, not
 * copied, so getCount always follows its current size.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.ask.SmartImageView;
import cn.rentafen.kuaixiyi.bean.SCInfo;

import java.util.List;

/**
 * List adapter for SCInfo shops using the near_by_items layout. getItem always returns null and
 * getItemId always 0, so callers must take a shop from their own list by position.
 */
public class CollectShopAdapter extends BaseAdapter
{
	/**
	 * Held as a raw List, so every read casts back to SCInfo; only SCInfo items may be put in it.
	 */
	@SuppressWarnings("rawtypes")
	private final List shops;
	private final  Context context;
	
	public CollectShopAdapter(Context context,List<SCInfo> shops)
	{
		super();
		this.context = context;
		this.shops = shops;
	}

	@Override
	public int getCount()
	{
		return shops.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		CollectShopViewHolder holder;
		// A new row is inflated and its views are looked up once; later calls that get this
		// recycled row reuse them through the tag instead.
		if (convertView == null) {
			holder = new CollectShopViewHolder(this);
			convertView = View.inflate(context, R.layout.near_by_items, null);
			holder.shopPicView=(SmartImageView)convertView.findViewById(R.id.shop_pic_imageView);
			holder.shopNameView =(TextView) convertView.findViewById(R.id.shop_name_textview);
			holder.shopIdView =(TextView) convertView.findViewById(R.id.shop_id_textview);
			holder.distanceView =(TextView) convertView.findViewById(R.id.distance_textview);
			holder.addressView =(TextView) convertView.findViewById(R.id.shop_address_textview);
			holder.serverNumView =(TextView) convertView.findViewById(R.id.shop_number_textview);
			holder.actionButton =(Button) convertView.findViewById(R.id.near_by_transact_button);
			convertView.setTag(holder);
		} else {
			holder = (CollectShopViewHolder) convertView.getTag();
		}
		
		// Every field is set on each call, so a recycled row never keeps the previous shop's text.
		holder.addressView.setText(((SCInfo)shops.get(position)).getAddress());
		// Distance and service count get unit suffixes, e.g. a distance of 350 shows "350米" and a
		// count of 12 shows "12次".
		holder.distanceView.setText((((SCInfo)shops.get(position)).getDist()+"")+"米");
		holder.shopNameView.setText(((SCInfo)shops.get(position)).getShopName());
		holder.shopIdView.setText(((SCInfo)shops.get(position)).getShopId());
		holder.serverNumView.setText((((SCInfo)shops.get(position)).getServerNum()+"")+"次");
		String sPicUrl=((SCInfo)shops.get(position)).getShopPic();
		// Without a picture URL the row shows map_tools_bg, which also replaces the image left
		// from a recycled row.
		if (sPicUrl != null)
		{
			holder.shopPicView.setImageUrl(sPicUrl);
		} else
		{
			holder.shopPicView.setImageDrawable(context.getResources().getDrawable(R.drawable.map_tools_bg));	
		}
		return convertView;
	}
}
