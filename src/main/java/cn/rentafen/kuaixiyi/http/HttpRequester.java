/*
 * Sends a POST through FinalHttp with the app's shared cookie store, UTF-8 and a timeout, and
 * shows a progress dialog. ResponseCallback then receives the reply, closes the dialog and routes
 * the result to the caller's HttpCallback.
 */
package cn.rentafen.kuaixiyi.http;

import android.content.Context;
import android.util.Log;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

public class HttpRequester {

	public void post(Context context, final String url, AjaxParams params, final HttpCallback callback) {
		FinalHttp finalHttp = new FinalHttp();
		// Reusing the application-wide cookie store keeps the session cookie across requests.
		if(MyApplication.cookieStore != null){
			finalHttp.configCookieStore(MyApplication.cookieStore);
		}
		finalHttp.configCharset("UTF-8");
		finalHttp.configTimeout(10000);
		// Skips the dialog when one is already showing or no context is given, so parallel
		// requests do not stack dialogs.
		if(!DialogUtil.isProgressShowing() && context != null){
			DialogUtil.showUncancelableProgress(context, "加载中");
		}
		// Adds MyApplication.token as the "number" parameter, which modifies the caller's params
		// object.
		params.put("number", MyApplication.token);
		Log.i("devtag", "url=" + url + params);
		finalHttp.post(url, params, new ResponseCallback(callback, context));
	}
}
