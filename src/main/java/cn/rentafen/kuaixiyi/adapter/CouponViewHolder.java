/*
 * Caches the two views of a coupon row, so CouponAdapter.getView skips findViewById on recycled
 * rows.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class CouponViewHolder {

	TextView validityText;
	NetworkImageView imageView;

	final CouponAdapter adapter;

	CouponViewHolder(CouponAdapter adapter) {
		this.adapter = adapter;
	}
}
