package cn.rentafen.kuaixiyi.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.view.EvaluateActivity;

class EvaluateClickListener implements View.OnClickListener
{
	final OrderAdapter adapter;

	EvaluateClickListener(OrderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v)
	{
		Toast.makeText(adapter.context, "dsaasdasdasd", 0).show();
		// Opens EvaluateActivity with the shopId and orderId keys, using the adapter's values when
		// the click happens.
		Intent intent = new Intent(adapter.context, EvaluateActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("shopId", adapter.shopId);
		bundle.putString("orderId", adapter.orderId);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
