/*
 * Handles the first page of shop results. It records the paging cursor and, if activity.shops has
 * entries, attaches a new ServiceAdapter over it to the shop list view. The list argument is not
 * read, so the shops must already be in activity.shops. The single-item overload does nothing.
 */
package cn.rentafen.kuaixiyi.view;

import java.util.List;

import cn.rentafen.kuaixiyi.adapter.ServiceAdapter;
import cn.rentafen.kuaixiyi.bean2.OrderDetail;
import cn.rentafen.kuaixiyi.util.DataCallback;

class ShopListCallback implements DataCallback {

	final BusinessListActivity activity;

	ShopListCallback(BusinessListActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onResult(List list, String lastId) {

		// Stored before the empty check, so the cursor is updated even when no adapter is built.
		activity.lastId = lastId;
		if (activity.shops != null && !activity.shops.isEmpty()) {

			activity.shopAdapter = new ServiceAdapter(activity,
					activity.shops, activity.imageLoader);
			activity.shopList.setAdapter(activity.shopAdapter);

		}

	}

	@Override
	public void onResult(OrderDetail detail, String lastId) {

	}

}
