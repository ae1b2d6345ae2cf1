/*
 * Receives merchant results for HomeFragment. The list overload rebuilds the shop ListView adapter
 * from home.shopList and sets the ListView's height to the sum of its rows, so the list is as tall
 * as all its content. The single-item overload hides the list on null or appends the item to the
 * existing adapter.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import cn.rentafen.kuaixiyi.bean2.OrderDetail;
import cn.rentafen.kuaixiyi.adapter.ServiceAdapter;
import cn.rentafen.kuaixiyi.util.DataCallback;

import java.util.List;

// 网络数据回调
class OrderCallback implements DataCallback {
	final HomeFragment home;

	OrderCallback(HomeFragment homefragment) {
		super();
		home = homefragment;
	}

	@Override
	public void onResult(OrderDetail data, String message) {
		// A null detail hides the whole list.
		if (data == null) {
			home.orderList.setVisibility(View.GONE);
		} else {
			// This relies on orderAdapter having already been created by the list overload.
			home.orderAdapter.addItem(data);
		}
		home.orderAdapter.notifyDataSetChanged();
	}

	@Override
	public void onResult(List data, String message) {

		// Rows come from home.shopList, the list given to loadMerchantList, not from the data
		// argument.
		if (home.shopList != null && !home.shopList.isEmpty()) {
			home.orderList.setVisibility(View.VISIBLE);
			home.orderAdapter = new ServiceAdapter(home.getActivity(),
					home.shopList, home.imageLoader);

			home.orderList.setAdapter(home.orderAdapter);
			// 动态设置listview高度
			ListAdapter listAdapter = home.orderList.getAdapter();
			if (listAdapter == null) {
				// pre-condition
				return;
			}
			int totalHeight = 0;
			for (int i = 0; i < listAdapter.getCount(); i++) {
				View listItem = listAdapter.getView(i, null, home.orderList);
				if (listItem != null) {
					// measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports
					// its natural height.
					listItem.measure(0, 0);
					totalHeight += listItem.getMeasuredHeight();
				}
			}
			ViewGroup.LayoutParams params = home.orderList.getLayoutParams();
			// For example, three rows of 100px with a 2px divider give 300 + 2 × 2 = 304.
			params.height = totalHeight
					+ (home.orderList.getDividerHeight() * (listAdapter
							.getCount() - 1));
			home.orderList.setLayoutParams(params);
		}
	}
}
