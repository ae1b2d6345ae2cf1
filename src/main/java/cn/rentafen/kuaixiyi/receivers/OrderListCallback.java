/*
 * Handles the order/userTimer.do reply for MyReceiver: when the status field equals "0" it parses
 * the data array into Order objects, posts one notification per order, records each in the shared
 * map, then sends the receiver's refresh broadcast. Failure callbacks and unparsable replies are
 * dropped.
 */
package cn.rentafen.kuaixiyi.receivers;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.bean.Order;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class OrderListCallback implements HttpCallback {

	final MyReceiver receiver;

	OrderListCallback(MyReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onSuccess(String response) {
		
		if (response != null) {
			
			try {
				JSONObject jObj = new JSONObject(response);
				
				if (jObj != null && jObj.getString("").equals("0")) {
					MyReceiver.orders = JSON.parseArray(jObj.getString("data"), Order.class);
					
					if (MyReceiver.orders != null && !MyReceiver.orders.isEmpty()) {
						
						for (final Order order : (List<Order>)MyReceiver.orders) {
							// The order id is parsed to an int for the notification id; after the
							// loop MyApplication.orderId and shopId hold the last order's values.
							receiver.showOrderNotification(order, Integer.valueOf(order.getUserOrderId()));
							MyApplication.orderId = order.getUserOrderId();
							MyApplication.shopId = order.getShopId();
							MyReceiver.ordersById.put(order.getUserOrderId(), order);
						}
						
						receiver.context.sendBroadcast(receiver.refreshIntent);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
