/*
 * Reports the result of redeeming a code by the integer in data once ret is "0": 9 shows a
 * recharge success toast and reloads account info, 11 reports the code as already used, and 12
 * reports it as invalid.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兑换码回调
 * 
 */
class RechargeCodeCallback implements HttpCallback {

	private final RecharCenterActivity activity;

	RechargeCodeCallback(RecharCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		try {
			JSONObject jsonObject = new JSONObject(t);
			if (jsonObject != null) {
				if (jsonObject.getString("ret").equals("0")) {
					// getInt also accepts a numeric string; any value other than 9, 11 or 12 gives
					// no feedback.
					int num = jsonObject.getInt("data");
					if (num == 9) {
						Toast.makeText(activity, "充值成功", Toast.LENGTH_SHORT)
								.show();
						activity.loadAccountInfo();
					} else if (num == 11) {
						Toast.makeText(activity, "此兑换码已经使用",
								Toast.LENGTH_SHORT).show();
					} else if (num == 12) {
						Toast.makeText(activity, "此兑换码无效", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(activity, "稍后再试", Toast.LENGTH_SHORT).show();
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
