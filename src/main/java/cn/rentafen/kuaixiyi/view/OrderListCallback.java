/*
 * Fills the order list from the server reply. Each record becomes a Voucher in orderList, and its
 * userOrderId goes into items at the same index, the pairing OrderItemClickListener relies on. A
 * new OrderAdapter is then set on the list view.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.adapter.OrderAdapter;
import cn.rentafen.kuaixiyi.http.HttpCallback;
import cn.rentafen.kuaixiyi.bean2.Voucher;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载订单列表回调
 * 
 */
class OrderListCallback implements HttpCallback {

	private final MyOrderActivity activity;

	OrderListCallback(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		try {
			// Dismissed before parsing, so the progress dialog closes even if the reply is
			// malformed.
			DialogUtil.dismissProgress();
			JSONObject jsonObject = new JSONObject(t);
			if (jsonObject != null) {
				if (jsonObject.getString("ret").equals("0")) {
					// org.json returns the text "null" for a JSON null, so this branch covers a
					// reply without orders.
					if (!jsonObject.getString("data").equals("null")) {
						JSONArray array = jsonObject.getJSONObject("data")
								.getJSONArray("records");
						// Both lists are cleared together, so a reload replaces the rows and the
						// two lists stay index-aligned.
						activity.orderList.clear();
						activity.items.clear();
						for (int i = 0; i < array.length(); i++) {
							Voucher v = new Voucher();
							// Voucher fields carry order data: voucherId holds orderDate, title
							// shopName, quantity orderState, endDate price and startDate
							// userOrderNo.
							v.setVoucherId(array.getJSONObject(i).getString(
									"orderDate"));
							v.setTitle(array.getJSONObject(i).getString(
									"shopName"));
							v.setQuantity(array.getJSONObject(i).getInt(
									"orderState"));
							v.setEndDate(array.getJSONObject(i).getString(
									"price"));
							v.setStartDate(array.getJSONObject(i).getString(
									"userOrderNo"));
							activity.items.add(array.getJSONObject(i)
									.getString("userOrderId"));
							activity.orderList.add(v);
						}
						activity.adapter = new OrderAdapter(activity,
								activity.orderList, activity.userId);
						activity.listView.setAdapter(activity.adapter);
					} else {
						Toast.makeText(activity, "您还没有订单", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(activity, "请稍后再试", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {

	}
}
