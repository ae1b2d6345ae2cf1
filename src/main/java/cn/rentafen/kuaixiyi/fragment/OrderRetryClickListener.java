/*
 * Retries the order screen's first load. With the network up, it swaps the error panel for the
 * loading panel and runs updateState; otherwise it shows a toast asking the user to check the
 * network.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.util.AppUtils;

class OrderRetryClickListener implements OnClickListener {
	final OrderFragment fragment;

	OrderRetryClickListener(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
			fragment.networkErrorLayout.setVisibility(View.GONE);
			fragment.loadingLayout.setVisibility(View.VISIBLE);
			fragment.updateState();
		} else {
			Toast.makeText(fragment.getActivity(), "请检查当前网络", Toast.LENGTH_SHORT).show();
		}
	}
}
