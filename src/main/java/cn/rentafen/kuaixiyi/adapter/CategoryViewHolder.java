/*
 * Caches the name TextView of a category row, so recycled rows skip findViewById.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.widget.TextView;

class CategoryViewHolder {
    final CategoryAdapter adapter;

	CategoryViewHolder(CategoryAdapter categoryAdapter) {
		adapter=categoryAdapter;
	}

	TextView name;
}
