/*
 * Turns FinalHttp results into HttpCallback calls. It closes the progress dialog, reads the ret
 * field of the JSON body, and then forwards the response, shows a toast or redirects to login
 * depending on that value.
 */
package cn.rentafen.kuaixiyi.http;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.util.DialogUtil;
import cn.rentafen.kuaixiyi.view.LoginActivity;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ResponseCallback extends AjaxCallBack {
	private final HttpCallback callback;
	private final Context context;

	ResponseCallback(HttpCallback callback, Context context) {
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onSuccess(Object data) {
		// Assumes the payload is the response text; a payload of any other type throws
		// ClassCastException.
		handleResponse((String) data);
	}

	public void handleResponse(String response) {
		super.onSuccess(response);
		DialogUtil.dismissProgress();
		try {
			JSONObject jObj = new JSONObject(response);
			if(jObj != null){
				// Android's org.json converts a numeric ret to text, so a JSON 0 and "0" both
				// match below. A missing ret throws JSONException, which the catch only prints, so
				// the callback is never called.
				String statusCode = jObj.getString("ret");
				// Only ret values 0, -1 and -2 reach callback.onSuccess. Values -5, -7 and -77 are
				// handled here, and any other value is dropped without notifying the callback.
				if(statusCode.equals("0") || statusCode.equals("-1") || statusCode.equals("-2")){
					callback.onSuccess(response);
				} else if(statusCode.equals("-5")){
					Toast.makeText(context, "价格已被修改", Toast.LENGTH_SHORT).show();
				} else if(statusCode.equals("-7")){
					Toast.makeText(context, "订单已支付或已取消", Toast.LENGTH_SHORT).show();
				} else if(statusCode.equals("-77")){
					context.startActivity(new Intent(context, LoginActivity.class));
					Toast.makeText(context, "cookie已经失效", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		DialogUtil.dismissProgress();
		callback.onFailure(t, errorNo, strMsg);
		Toast.makeText(context, strMsg, Toast.LENGTH_SHORT).show();
	}
}
