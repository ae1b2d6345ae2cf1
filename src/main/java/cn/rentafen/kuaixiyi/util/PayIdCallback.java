/*
 * Reads payId from a reply with ret "0" and starts the Alipay payment with it through
 * PayManager.startAlipay; an empty payId or a non-zero ret is ignored.
 */
package cn.rentafen.kuaixiyi.util;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PayIdCallback implements HttpCallback {
	@Override
	public void onSuccess(String response) {
		try {
			final JSONObject object = new JSONObject(response);
			if (object != null) {
				if (object.getString("ret").equals("0")) {
					final String payId = object.getString("payId");
					if (!payId.equals("")) {
						PayManager.startAlipay(payId);
					}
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
