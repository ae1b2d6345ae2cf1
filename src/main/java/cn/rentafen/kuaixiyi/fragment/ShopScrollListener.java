/*
 * Loads the next page of shops when scrolling stops with the final row on screen, using the stored
 * nextKey and the saved user id and location.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import cn.rentafen.kuaixiyi.util.MerchantHelper;

class ShopScrollListener implements OnScrollListener {
	final ShopListFragment fragment;

	ShopScrollListener(ShopListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Checking only at SCROLL_STATE_IDLE sends one request per stop rather than one per scroll
		// frame; with 20 rows, a last visible position of 19 triggers it.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& fragment.listView.getLastVisiblePosition() == fragment.listView.getCount() - 1) {
			MerchantHelper.loadMerchantList("", fragment.getActivity(),
					fragment.shops, fragment.nextKey, false,
					fragment.prefs.getString("userid", ""),
					fragment.prefs.getString("longitude", ""), fragment.prefs.getString(
							"latitude", ""), new ShopLoadMoreCallback(this));
		}
	}
}
