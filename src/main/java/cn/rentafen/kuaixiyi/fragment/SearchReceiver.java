/*
 * Handles the two actions HomeFragment registers. "action.search" shows the chosen address and
 * starts a forward geocode; the result reaches HomeFragment.onGetGeoCodeResult, which reloads the
 * shops. The other action rebuilds the shop adapter from the current shopList and stretches the
 * list to the summed height of its rows, the same way OrderCallback does.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.baidu.mapapi.search.geocode.GeoCodeOption;

import cn.rentafen.kuaixiyi.adapter.ServiceAdapter;

class SearchReceiver extends BroadcastReceiver {
	final HomeFragment home;

	SearchReceiver(HomeFragment homefragment) {
		super();
		home = homefragment;

	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		// All three extras are read for either action, but only "action.search" uses them.
		String address = intent.getStringExtra("address");
		String city = intent.getStringExtra("city");
		String mDetail = intent.getStringExtra("mDetail");

		if (action.equals("action.search")) {
			Log.i("devtag", "执行了");
			home.addressView.setText(address);
			// The query is built from the city and mDetail extras; the address extra only fills
			// the text view.
			home.mSearch.geocode(new GeoCodeOption().city(city).address(mDetail));

		} else if (action.equals("11111")) {
			// 重新填充商家列表
			if (home.shopList != null && !home.shopList.isEmpty()) {
				// Skipped when shopList is empty, so the list keeps its previous adapter and
				// height.
				home.orderAdapter = new ServiceAdapter(home.getActivity(), home.shopList, home.imageLoader);
				home.orderList.setAdapter(home.orderAdapter);
				// 动态设置listview高度
				ListAdapter listAdapter = home.orderList.getAdapter();
				int totalHeight = 0;
				for (int i = 0; i < listAdapter.getCount(); i++) {
					View listItem = listAdapter.getView(i, null, home.orderList);
					if (listItem != null) {
						listItem.measure(0, 0);
						totalHeight += listItem.getMeasuredHeight();
					}
				}
				ViewGroup.LayoutParams params = home.orderList.getLayoutParams();
				// This is the same sum as in OrderCallback: for example, two rows of 120px with a
				// 1px divider give 240 + 1 = 241.
				params.height = totalHeight + (home.orderList.getDividerHeight() * (listAdapter.getCount() - 1));
				home.orderList.setLayoutParams(params);
			}
		}
	}
}
