/*
 * On click, posts a delivery-reminder request for this row's order through the application's
 * shared cache object and passes the reply to a RemindCallback.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.view.View;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.config.ServerConfig;

import net.tsz.afinal.http.AjaxParams;

//"提醒送衣"  点击监听器
class RemindClickListener implements View.OnClickListener
{
	/**
	 * Sends the adapter's userId, and the shopId (as shopAlias) and orderId of this row's order.
	 */
	final OrderAdapter adapter;
	private final ViewHolder holder;
	private final View view;
	private final int position;
	RemindClickListener(OrderAdapter adapter, ViewHolder holder, View view, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.view = view;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		// The request URL is ServerConfig.baseUrl followed by order/sendRemind.do?, and the values
		// are posted as the AjaxParams built below.
		String requestUrl = ServerConfig.baseUrl+"order/sendRemind.do?";
		AjaxParams params = new AjaxParams();
		params.put("userId", adapter.userId);
		params.put("shopAlias", adapter.getOrder(position).getCode());
		params.put("orderId", adapter.getOrder(position).getDescription());
		// holder, view and position are passed on so the callback can restyle this same row's
		// button.
		MyApplication.getCache().post(adapter.context, requestUrl, params, new RemindCallback(this,holder,view,position));
	}
}
