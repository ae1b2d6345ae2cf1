/*
 * Caches the name, discount and range TextViews of a price row for recycled views.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.widget.TextView;

class PriceViewHolder {
    final PriceAdapter adapter;

	PriceViewHolder(PriceAdapter priceAdapter) {
		adapter=priceAdapter;
	}

	TextView name;
    TextView discount;
    TextView range;
}
