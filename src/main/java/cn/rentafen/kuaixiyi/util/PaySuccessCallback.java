/*
 * Handles the order state update reply posted by OrderStateCallback: ret "0" shows a success toast
 * and finishes the activity, and anything else shows a failure toast.
 */
package cn.rentafen.kuaixiyi.util;

import android.app.Activity;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PaySuccessCallback implements HttpCallback{
	final OrderStateCallback orderCallback;
	private final Activity activity;
	PaySuccessCallback(OrderStateCallback orderCallback,Activity activity){
		this.orderCallback = orderCallback;
		this.activity = activity;
	}
	@Override
	public void onSuccess(String response) {
		// A reply that is not JSON or lacks ret is only logged, so no toast appears.
		try {
			final JSONObject object = new JSONObject(response);
			if(object!=null){
				if (object.getString("ret").equals("0")) {
					Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
					activity.finish();
				} else {
					Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onFailure(Throwable throwable, int code, String msg) {
	}
}
