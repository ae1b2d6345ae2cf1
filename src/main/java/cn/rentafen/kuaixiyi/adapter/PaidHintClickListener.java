/*
 * Click handler that only shows a short toast saying the delivery reminder becomes available 48
 * hours after payment.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.view.View;
import android.widget.Toast;

//"提醒送衣"  点击监听器
class PaidHintClickListener implements View.OnClickListener
{
	final OrderAdapter adapter;
	PaidHintClickListener(OrderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v)
	{
		Toast.makeText(adapter.context, "付款48小时后可提醒送衣", Toast.LENGTH_SHORT).show();
	}
}
