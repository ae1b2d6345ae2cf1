/*
 * Handles a server reply keyed by ret for one order. On "0" it posts a state update for the order,
 * with PaySuccessCallback handling that reply, and broadcasts action.refreshOrder. Replies -5 and
 * -7 and any other code each show their own toast; JSON errors are only logged.
 */
package cn.rentafen.kuaixiyi.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

class OrderStateCallback implements HttpCallback{
	private final String userId;
	private final String orderId;
	private final String shopAlias;
	private final Activity activity;
	OrderStateCallback(String userId,String orderId,String shopAlias,Activity activity){
		this.userId = userId;
		this.orderId = orderId;
		this.shopAlias = shopAlias;
		this.activity = activity;
	}
	@Override
	public void onSuccess(String response) {
		try {
			final JSONObject object = new JSONObject(response);
			if(object!=null){
				final String ret = object.getString("ret");
				if (ret.equals("0")) {
					final AjaxParams params = new AjaxParams();
					params.put("userId", userId);
					params.put("orderId", orderId);
					params.put("state", "4");
					params.put("type", "0");
					params.put("shopAlias", shopAlias);
					final String url = ServerConfig.baseUrl + "order/userUodateState.do";
					// This callback is passed along and kept as a field of PaySuccessCallback,
					// which toasts and finishes the activity on success.
					MyApplication.getCache().post(activity, url, params,new PaySuccessCallback(this,activity));

					// The broadcast goes out right after the update is posted, without waiting for
					// its reply.
					final Intent intent = new Intent();
					intent.setAction("action.refreshOrder");
					activity.sendBroadcast(intent);
				} else if (ret.equals("-5")) {
					Toast.makeText(activity, "价格已被修改", Toast.LENGTH_SHORT).show();
				} else if (ret.equals("-7")) {
					Toast.makeText(activity, "订单已支付或已取消", Toast.LENGTH_SHORT).show();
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
