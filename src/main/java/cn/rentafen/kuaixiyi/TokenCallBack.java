/*
 * Handles the reply to the token request sent by TokenHelper.requestToken. On success it parses
 * the JSON body and, when the error code read from it equals "0", encrypts the token and stores it
 * in MyApplication.token. On failure it closes the progress dialog.
 */
package cn.rentafen.kuaixiyi;

import cn.rentafen.kuaixiyi.util.DialogUtil;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class TokenCallBack extends AjaxCallBack {

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		DialogUtil.dismissProgress();
	}

	@Override
	public void onSuccess(Object object) {
		this.handleResponse((String) object);
	}

	public void handleResponse(String response) {
		super.onSuccess(response);

		JSONObject root = null;
		// Malformed JSON or a missing key throws JSONException, which is only logged, so
		// MyApplication.token keeps its previous value.
		try {
			root = new JSONObject(response);
			if (root != null) {
				String errorCode = root.getString("");
				if (errorCode.equals("0")) {
					String token = root.getString("token");
					try {
						MyApplication.token = TokenHelper.encrypt(token, "");

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
