/*
 * Holds the background image and number label of a number row, so recycled rows skip view lookups.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NumberViewHolder {
    final NumberAdapter adapter;

	NumberViewHolder(NumberAdapter numberAdapter) {
		adapter=numberAdapter;
	}

	ImageView image;
    TextView label;
}
