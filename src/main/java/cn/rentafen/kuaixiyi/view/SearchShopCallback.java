/*
 * Binds SearchShopListActivity's shops to a ServiceAdapter when a search completes. onResult
 * ignores the list it is given and reads activity.shops, so results must already be stored there.
 * A null or empty list leaves the current adapter in place.
 */
package cn.rentafen.kuaixiyi.view;

import cn.rentafen.kuaixiyi.adapter.ServiceAdapter;
import cn.rentafen.kuaixiyi.bean2.OrderDetail;
import cn.rentafen.kuaixiyi.util.DataCallback;

import java.util.List;

class SearchShopCallback implements DataCallback {

	final SearchShopListActivity activity;

	SearchShopCallback(SearchShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(List shop, String msg) {
		if (activity.shops != null && !activity.shops.isEmpty()) {
			activity.shopAdapter = new ServiceAdapter(activity,
					activity.shops, activity.imageLoader);
			activity.shopList.setAdapter(activity.shopAdapter);
		}

	}

	@Override
	public void onResult(OrderDetail receipt, String msg) {

	}
}
