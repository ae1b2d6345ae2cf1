/*
 * Opens the order detail screen for a tapped order row, passing its order id and isPush set to
 * false.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 订单列表点击监听
 * 
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {

	private final MyOrderActivity activity;

	OrderItemClickListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, CopyOfAlreadyOrderActivity.class);
		// items holds order ids in list order, filled by OrderListCallback, and is offset by one
		// against position: row 1 opens items.get(0).
		intent.putExtra("orderId", (String) activity.items.get(position - 1));
		Bundle b = new Bundle();
		b.putBoolean("isPush", false);
		intent.putExtras(b);
		activity.startActivity(intent);
	}
}
