/*
 * Opens the search screen and finishes the shop list, so pressing back from search does not return
 * to this list.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.view.View;

/**
 * 搜索商家监听
 * 
 */
class SearchShopClickListener implements View.OnClickListener {

	private final SearchShopListActivity activity;

	SearchShopClickListener(SearchShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SearchActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
