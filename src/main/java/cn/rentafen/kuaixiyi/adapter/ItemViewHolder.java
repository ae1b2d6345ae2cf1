/*
 * Caches the four views of a store row: the name, value and count texts, and the background layout
 * that shows the selection.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class ItemViewHolder {
    final ItemAdapter adapter;

	ItemViewHolder(ItemAdapter itemAdapter) {
		adapter=itemAdapter;
	}

	TextView name;
    TextView value;
    TextView count;
    LinearLayout background;
}
