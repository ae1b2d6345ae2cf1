/*
 * Caches the single TextView of a string row for recycled views.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.widget.TextView;

class StringViewHolder {
    final StringAdapter adapter;

	StringViewHolder(StringAdapter stringAdapter) {
		adapter=stringAdapter;
	}

	TextView text;
}
