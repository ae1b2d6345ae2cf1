/*
 * Caches the twelve views of a service row that ServiceAdapter.getView looks up once per inflated
 * row, so recycled rows skip findViewById.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class ServiceViewHolder {

	TextView titleText;
	TextView quantityText;
	TextView subtitleText;
	TextView descriptionText;
	TextView infoLabel;
	TextView infoText;
	TextView detailLabel;
	TextView detailText;
	RatingBar ratingBar;
	NetworkImageView imageView;
	ImageView badgeView;
	LinearLayout infoLayout;
	final ServiceAdapter adapter;

	ServiceViewHolder(ServiceAdapter adapter) {
		this.adapter = adapter;
	}
}
