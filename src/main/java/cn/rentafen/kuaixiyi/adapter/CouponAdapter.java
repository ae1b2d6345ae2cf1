/*
 * Binds a list of RegionInfo records to coupon rows in a list view, reusing recycled rows through
 * a CouponViewHolder kept in each row's tag. Each row shows either a validity range or an expired
 * label, and loads an image from a URL through the shared Volley ImageLoader.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.bean2.RegionInfo;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

/**优惠券适配器*/
public class CouponAdapter extends BaseAdapter {
	
	/**
	 * The list is held by reference, so getCount and getView see later changes made to the same
	 * list.
	 */
	private List<RegionInfo> items;
	private ImageLoader imageLoader;
	private Context context;

	public CouponAdapter(Context context, List<RegionInfo> items, ImageLoader imageLoader) {
		super();
		this.items = items;
		this.imageLoader = imageLoader;
		this.context = context;
	}
	/**
	 * Indexes the list directly, so a position outside 0..size-1 throws IndexOutOfBoundsException.
	 */
	public RegionInfo getCoupon(int position) {
		return items.get(position);
	}
	@Override
	public int getCount() {
		return items.size();
	}


	@Override
	public Object getItem(int position) {
		return getCoupon(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are only positions, so they do not stay with a record if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CouponViewHolder holder;
		// Views are looked up only when a row is first inflated; a recycled row takes its holder
		// from the tag.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.item_coupon, null);
			holder = new CouponViewHolder(this);
			holder.validityText = (TextView) convertView.findViewById(R.id.validity_text);
			holder.imageView = (NetworkImageView) convertView.findViewById(R.id.couponimage_view);
			convertView.setTag(holder);

		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}
		
		RegionInfo item = items.get(position);
		
		// Only an index of exactly 1 shows the range built from zipcode and label, for example
		// "有效期:A至B"; any other value shows the expired text.
		if(item.getIndex()==1){
		holder.validityText.setText("有效期:"+item.getZipcode()+"至"+item.getLabel());
		}else{
			holder.validityText.setText("已过期");
		}
		
		// The URL is set on every bind, so a recycled row does not keep the image of its previous
		// position.
		holder.imageView.setImageUrl(item.getCode(), imageLoader);
		return convertView;
		}
}
