/*
 * Reloads the order list by calling loadOrders(1) on the owning activity whenever an
 * "action.refreshOrder" broadcast arrives; other actions are ignored.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收到订单刷新的广播
 * 
 */
class OrderRefreshReceiver extends BroadcastReceiver {

	private final MyOrderActivity activity;

	OrderRefreshReceiver(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("action.refreshOrder")) {
			activity.loadOrders(1);
		}
	}
}
