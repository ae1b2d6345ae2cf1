package cn.rentafen.kuaixiyi.fragment;

import cn.rentafen.kuaixiyi.bean2.OrderDetail;
import cn.rentafen.kuaixiyi.util.DataCallback;

import java.util.List;

class ShopLoadMoreCallback implements DataCallback {
	final ShopScrollListener listFragment;

	ShopLoadMoreCallback(ShopScrollListener fragment) {
		this.listFragment = fragment;
	}

	@Override
	public void onResult(OrderDetail detail, String nextKey) {
		listFragment.fragment.adapter.addItem(detail);
		listFragment.fragment.adapter.notifyDataSetChanged();
		listFragment.fragment.nextKey = nextKey;
	}

	@Override
	public void onResult(List list, String nextKey) {
		listFragment.fragment.nextKey = nextKey;
	}
}
