package cn.rentafen.kuaixiyi.util;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a payment result reply into a handler message and a toast. On ret "0", payType 1, 2 or 8
 * sends empty message 21, 22 or 28 to the handler. Any other payType sends no message but still
 * shows the success toast.
 */
class PayResultCallback implements HttpCallback {
	private final int payType;
	private final Handler handler;
	private final Activity activity;

	PayResultCallback(int payType, Handler handler, Activity activity) {
		this.payType = payType;
		this.handler = handler;
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			final JSONObject object = new JSONObject(response);
			if (object != null) {
				final String ret = object.getString("ret");
				if (ret.equals("0")) {
					if (payType == 1) {
						handler.sendEmptyMessage(21);
					} else if (payType == 2) {
						handler.sendEmptyMessage(22);
					} else if (payType == 8) {
						handler.sendEmptyMessage(28);
					}
					Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
				} else if (ret.equals("-5")) {
					Toast.makeText(activity, "价格已被修改", Toast.LENGTH_SHORT).show();
				} else if (ret.equals("-7")) {
					Toast.makeText(activity, "订单已支付或已取消", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity, "稍后再试", Toast.LENGTH_SHORT).show();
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
