/*
 * Opens the details of the tapped shop by passing the activity, its shops list and the row
 * position to MerchantHelper.openMerchantDetails, with a final argument of 0.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;
import android.widget.AdapterView;

import cn.rentafen.kuaixiyi.util.MerchantHelper;

/**
 * 商家列表点击监听
 * 
 */
class SearchShopItemClickListener implements AdapterView.OnItemClickListener {

	private final SearchShopListActivity activity;

	SearchShopItemClickListener(SearchShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MerchantHelper.openMerchantDetails(activity, activity.shops, position,
				0);
	}
}
