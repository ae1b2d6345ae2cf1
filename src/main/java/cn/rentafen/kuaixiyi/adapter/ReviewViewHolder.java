/*
 * Caches the six views of a review row, so ReviewAdapter.getView looks them up only once per
 * inflated row.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.myview.CircleImageView;

class ReviewViewHolder {

	TextView nameText;
	RatingBar ratingBar;
	TextView levelText;
	TextView dateText;
	TextView contentText;
	CircleImageView avatarView;
	
	final ReviewAdapter adapter;

	ReviewViewHolder(ReviewAdapter adapter) {
		this.adapter = adapter;
	}
}
