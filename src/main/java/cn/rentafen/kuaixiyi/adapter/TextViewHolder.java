/*
 * Caches the primary and secondary TextViews of a row shown by ClosePriceAdapter.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.widget.TextView;

class TextViewHolder {
    final ClosePriceAdapter adapter;

	TextViewHolder(ClosePriceAdapter closePriceAdapter) {
		adapter=closePriceAdapter;
	}

	TextView primary;
    TextView secondary;
}
