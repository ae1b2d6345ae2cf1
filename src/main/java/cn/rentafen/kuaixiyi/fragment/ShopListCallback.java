/*
 * Receives the first shop-list result. It stores the next-page key and, when shops is non-empty,
 * attaches a new ServiceAdapter over it that uses the fragment's image loader.
 */
package cn.rentafen.kuaixiyi.fragment;

import cn.rentafen.kuaixiyi.adapter.ServiceAdapter;
import cn.rentafen.kuaixiyi.bean2.OrderDetail;
import cn.rentafen.kuaixiyi.util.DataCallback;

import java.util.List;

class ShopListCallback implements DataCallback {

	final ShopListFragment fragment;

	ShopListCallback(ShopListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(OrderDetail detail, String nextKey) {
	}

	@Override
	public void onResult(List list, String nextKey) {
		// Stored before the emptiness check, so the scroll listener always has the latest key.
		fragment.nextKey = nextKey;
		if (fragment.shops == null || fragment.shops.isEmpty()) {
		} else {
			fragment.adapter = new ServiceAdapter(fragment.getActivity(),
					fragment.shops, fragment.imageLoader);
			fragment.listView.setAdapter(fragment.adapter);
		}
	}
}
