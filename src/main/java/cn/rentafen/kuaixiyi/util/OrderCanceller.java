/*
 * Asks the server to cancel a user's order for the current shop; CancelOrderCallback then handles
 * the reply.
 */
package cn.rentafen.kuaixiyi.util;

import android.app.Activity;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.config.ServerConfig;

import net.tsz.afinal.http.AjaxParams;

public class OrderCanceller {

	public static void cancelOrder(String userId,String orderId,Activity activity){
		String url = ServerConfig.baseUrl+"order/cancellationByUser.do?";
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		// The shop alias comes from the app-wide MyApplication.shopId, not from a parameter.
		params.put("shopAlias", MyApplication.shopId);
		params.put("orderId", orderId);
		MyApplication.getCache().post(activity, url, params, new CancelOrderCallback(activity));
	}
	
}
