/*
 * The fields stay null until the adapter that creates this holder sets them for its inflated cell.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one item_service_category cell, kept as its tag for reuse.
 */
class ServiceCategoryViewHolder {
	
	ImageView iconView;
	TextView labelView;
	
	final ServiceCategoryAdapter adapter;

	ServiceCategoryViewHolder(ServiceCategoryAdapter adapter) {

		this.adapter = adapter;
	}
}
