/*
 * Click handler for a row's "评价订单" button; it opens the evaluation screen for the order at the
 * position it was given.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.view.EvaluateActivity;

class EvaluateClickListener implements View.OnClickListener
{
	final OrderAdapter adapter;
	/**
	 * The position is fixed when bindStatus creates the listener, but the order is looked up in
	 * the adapter's list only when the button is clicked.
	 */
	private final int position;

	EvaluateClickListener(OrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		Toast.makeText(adapter.context, "dsaasdasdasd", Toast.LENGTH_SHORT).show();
		// Opens EvaluateActivity with the shopId and orderId keys, using the values of this row's
		// order.
		Intent intent = new Intent(adapter.context, EvaluateActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("shopId", adapter.getOrder(position).getCode());
		bundle.putString("orderId", adapter.getOrder(position).getDescription());
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
