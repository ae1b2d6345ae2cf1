package cn.rentafen.kuaixiyi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one item_service_category cell, kept as its tag for reuse.
 */
class CategoryViewHolder2 {
	
	ImageView iconView;
	TextView labelView;
	
	final ServiceCategoryAdapter adapter;

	CategoryViewHolder2(ServiceCategoryAdapter adapter) {

		this.adapter = adapter;
	}
}
