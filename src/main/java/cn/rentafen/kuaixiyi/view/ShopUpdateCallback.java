/*
 * Appends shop results loaded later to the existing adapter, one item per call, and keeps the
 * paging cursor current. The list overload only updates the cursor.
 */
package cn.rentafen.kuaixiyi.view;

import java.util.List;

import cn.rentafen.kuaixiyi.bean2.OrderDetail;
import cn.rentafen.kuaixiyi.util.DataCallback;

class ShopUpdateCallback implements DataCallback {

	final BusinessListActivity activity;

	ShopUpdateCallback(BusinessListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(OrderDetail detail, String lastId) {
		// Requires shopAdapter to exist already; ShopListCallback builds it only when the first
		// page is non-empty.
		activity.shopAdapter.addItem(detail);
		activity.shopAdapter.notifyDataSetChanged();
		activity.lastId = lastId;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onResult(List list, String lastId) {
		activity.lastId = lastId;
	}

}
