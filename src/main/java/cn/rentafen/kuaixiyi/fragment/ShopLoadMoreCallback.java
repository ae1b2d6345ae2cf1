/*
 * Handles follow-up shop pages. Each single OrderDetail result is added to the existing adapter
 * and the list is redrawn; both result forms store the next key for the next scroll.
 */
package cn.rentafen.kuaixiyi.fragment;

import cn.rentafen.kuaixiyi.bean2.OrderDetail;
import cn.rentafen.kuaixiyi.util.DataCallback;

import java.util.List;

class ShopLoadMoreCallback implements DataCallback {
	final ShopScrollListener scrollListener;

	ShopLoadMoreCallback(ShopScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	public void onResult(OrderDetail detail, String nextKey) {
		scrollListener.fragment.adapter.addItem(detail);
		scrollListener.fragment.adapter.notifyDataSetChanged();
		scrollListener.fragment.nextKey = nextKey;
	}

	@Override
	public void onResult(List list, String nextKey) {
		scrollListener.fragment.nextKey = nextKey;
	}
}
