/*
 * Fills the recharge tip text from the reply's data entries. Ret "-1" shows a fixed notice that
 * only one of three methods can be used, and other codes change nothing.
 */
package cn.rentafen.kuaixiyi.view;

import android.util.Log;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值提示回调
 * 
 */
class RechargeHintCallback implements HttpCallback {

	private final RecharCenterActivity activity;

	RechargeHintCallback(RecharCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		try {
			JSONObject jsonObject = new JSONObject(t);
			if (jsonObject != null) {
				String num = jsonObject.getString("ret");
				if (num.equals("0")) {
					JSONArray array = jsonObject.getJSONArray("data");
					// Each entry overwrites tipText, so the last entry's value is what stays
					// shown; an empty array leaves the text unchanged.
					for (int i = 0; i < array.length(); i++) {
						String info = array.getJSONObject(i)
								.getString("value");
						Log.i("devlog", "info=" + info);
						activity.tipText.setText(info);
					}
				} else {
					if (num.equals("-1")) {
						activity.tipText.setText("三种方式只能选择一种进行充值");
					}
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
