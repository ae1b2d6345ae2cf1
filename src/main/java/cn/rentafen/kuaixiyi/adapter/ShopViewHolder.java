/*
 * Caches every view of a shop row, including the toggled price and sales blocks, the rating bar
 * and the network image, so recycled rows need no findViewById calls.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class ShopViewHolder {
    final ShopAdapter adapter;

	ShopViewHolder(ShopAdapter shopAdapter) {
		adapter=shopAdapter;
	}

	TextView title;
    TextView subtitle;
    TextView price;
    TextView sales;
    LinearLayout shopLayout;
    LinearLayout dialogLayout;
    LinearLayout priceLayout;
    LinearLayout salesLayout;
    RatingBar ratingBar;
    NetworkImageView image;
}
