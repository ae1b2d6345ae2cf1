/*
 * Shows the available balance: ret "0" puts data.amount into balanceText, ret "-1" shows "0.0",
 * and any other ret shows a retry toast.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可用余额回调
 * 
 */
class RechargeBalanceCallback implements HttpCallback {

	private final RecharCenterActivity activity;

	RechargeBalanceCallback(RecharCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		try {
			JSONObject jsonObject = new JSONObject(t);
			if (jsonObject != null) {
				String num = jsonObject.getString("ret");
				if (num.equals("0")) {
					// amount is read with getString, so a numeric value is displayed as its plain
					// text, such as 12.5 as "12.5", without formatting.
					String info = jsonObject.getJSONObject("data").getString(
							"amount");
					activity.balanceText.setText(info);
				} else {
					if (num.equals("-1")) {
						activity.balanceText.setText("0.0");
					} else {
						Toast.makeText(activity, "稍后再试", Toast.LENGTH_SHORT)
								.show();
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
