/*
 * Handles the order-list response. On success ("0") with data not equal to the text null, it
 * rebuilds orders and orderIds from data.records, sets a new adapter and broadcasts the number of
 * unfinished orders. When data is the text null, it shows the no-orders panel and clears
 * hasOrders. JSON errors are only printed.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.adapter.OrderAdapter;
import cn.rentafen.kuaixiyi.bean2.Voucher;
import cn.rentafen.kuaixiyi.http.HttpCallback;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderListCallback implements HttpCallback {
	final OrderFragment fragment;

	OrderListCallback(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String t) {
		try {
			// Dismissed before parsing, so the progress dialog closes even when the body is not
			// valid JSON.
			DialogUtil.dismissProgress();
			JSONObject result = new JSONObject(t);
			if (result != null) {
				if (result.getString("").equals("0")) {
					String data = result.getString("data");
					// getString turns a JSON null into the text null, which is why a string
					// comparison is used here.
					if (!data.equals("null")) {
						fragment.emptyLayout.setVisibility(View.GONE);
						fragment.refreshListView.setVisibility(View.VISIBLE);
						JSONObject dataObject = result
								.getJSONObject("data");
						JSONArray orderArray = dataObject
								.getJSONArray("records");
						// Both lists are cleared before refilling, so a reload replaces the old
						// rows rather than appending to them.
						fragment.orders.clear();
						fragment.orderIds.clear();

						fragment.hasOrders = true;
						// The shared counter restarts at zero on each load and counts orders whose
						// state is neither 7 nor 9; for example, states 1, 7, 3, 9 give 2.
						MyApplication.counter = 0;

						for (int i = 0; i < orderArray.length(); i++) {
							int status = orderArray.getJSONObject(i)
									.getInt("orderState");
							// Voucher fields carry order data: id holds the order date, title the
							// shop name, quantity the state, end date the price, start date the
							// order number, description the order id, code the shop id, and status
							// the main type id.
							Voucher voucher = new Voucher();
							voucher.setVoucherId(orderArray.getJSONObject(i)
									.getString("orderDate"));
							voucher.setTitle(orderArray.getJSONObject(i)
									.getString("shopName"));
							voucher.setQuantity(status);
							voucher.setEndDate(orderArray.getJSONObject(i)
									.getString("price"));
							voucher.setStartDate(orderArray.getJSONObject(i)
									.getString("userOrderNo"));
							voucher.setDescription(orderArray.getJSONObject(i)
									.getString("userOrderId"));
							voucher.setCode(orderArray.getJSONObject(i)
									.getString("shopId"));
							// Added in the same loop pass as the voucher, so orderIds stays
							// index-aligned with orders.
							fragment.orderIds.add(orderArray.getJSONObject(i)
									.getString("userOrderId"));
							voucher.setStatus(orderArray.getJSONObject(i)
									.getInt("mainTypeId"));

							fragment.orders.add(voucher);
							if ((status != 7) && (status != 9)) {
								MyApplication.counter += 1;
							}
						}
						fragment.adapter = new OrderAdapter(fragment.getActivity(),
								fragment.orders, fragment.userId);
						fragment.listView.setAdapter(fragment.adapter);
						fragment.adapter.notifyDataSetChanged();
						// Sends the unfinished count as extra order_unfinished under
						// action.orderUnfinish so other screens can show it.
						Intent intent = new Intent();
						intent.putExtra("order_unfinished",
								MyApplication.counter);
						intent.setAction("action.orderUnfinish");
						fragment.getActivity().sendBroadcast(intent);
					} else {
						Toast.makeText(fragment.getActivity(), "您还没有订单",
								Toast.LENGTH_SHORT).show();
						fragment.hasOrders = false;
						fragment.emptyLayout.setVisibility(View.VISIBLE);
						fragment.refreshListView.setVisibility(View.GONE);
						fragment.emptyText.setText("您还没有订单，赶快去下单吧!");
						fragment.emptyButton.setText("");
					}
				} else {
					Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT).show();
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
