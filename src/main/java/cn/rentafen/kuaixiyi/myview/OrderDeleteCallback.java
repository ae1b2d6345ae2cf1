/*
 * Handles the server reply to an order delete for an OrderDeleteDialog. On success it updates the
 * dialog's shared order list and adapter and tells other screens through a broadcast.
 */
package cn.rentafen.kuaixiyi.myview;

import android.content.Intent;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class OrderDeleteCallback implements HttpCallback {

	final OrderDeleteDialog dialog;

	OrderDeleteCallback(OrderDeleteDialog orderDeleteDialog) {
		dialog = orderDeleteDialog;
	}

	@Override
	public void onSuccess(String t) {
		JSONObject json;
		try {
			json = new JSONObject(t);
			// Only ret "0" counts as success; any other reply leaves the list untouched and the
			// dialog open.
			if (json.getString("ret").equals("0")) {
				Toast.makeText(dialog.context, "删除成功", Toast.LENGTH_SHORT).show();
				// Removes by index before notifying, so the adapter redraws the shorter list.
				dialog.orderList.remove(dialog.position);
				dialog.adapter.notifyDataSetChanged();
				Intent intent = new Intent();
				intent.setAction("action.deleteOrder");
				intent.putExtra("delpos", dialog.position);
				dialog.context.sendBroadcast(intent);
				dialog.dismiss();
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {

	}

}
