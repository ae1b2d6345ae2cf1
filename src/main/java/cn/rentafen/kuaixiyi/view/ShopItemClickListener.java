/*
 * Opens the detail screen for a tapped shop row and records the row's position in activity.flag.
 * ShopFavoriteReceiver later uses that value to find the row to update when the favourite state
 * changes.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;
import android.widget.AdapterView;

import cn.rentafen.kuaixiyi.util.MerchantHelper;

class ShopItemClickListener implements AdapterView.OnItemClickListener {

	final BusinessListActivity activity;

	ShopItemClickListener(BusinessListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// position is the adapter position, not a child index; the receiver converts it using the
		// first visible position.
		activity.flag = position;
		MerchantHelper.openMerchantDetails(activity, activity.shops, position, activity.shopTypeIndex);
	}

}
