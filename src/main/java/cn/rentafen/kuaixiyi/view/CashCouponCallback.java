/*
 * Handles the reply to the random-coupon request made after login. When "ret" is "0", it reads
 * data.cash_coupon and broadcasts it as action.refreshCoupon.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CashCouponCallback implements HttpCallback {

	final LoginCallBack callback;

	CashCouponCallback(LoginCallBack callback) {

		this.callback = callback;
	}

	@Override
	public void onSuccess(String t) {
		try {

			JSONObject obj = new JSONObject(t);
			if (obj != null) {
				String ret = obj.getString("ret");
				if (ret.equals("0")) {

					// "data" is itself a JSON string, so it is parsed a second time before the
					// count is read.
					String datainformation = obj.getString("data");
					JSONObject object = new JSONObject(datainformation);
					final int couponCount = object.getInt("cash_coupon");
					Intent intent = new Intent();
					// The count travels as a string extra named "coupon", e.g. 5 becomes "5",
					// which is the form the coupon receivers read.
					intent.putExtra("coupon", "" + couponCount);
					intent.setAction("action.refreshCoupon");
					callback.activity.sendBroadcast(intent);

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
