/*
 * Sends the shop and user ids held by FinishActivity to the favorites endpoint on click, and the
 * reply goes to AddFavoriteCallback.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.config.ServerConfig;

import net.tsz.afinal.http.AjaxParams;

class AddFavoriteClickListener implements View.OnClickListener {

	final FinishActivity activity;

	AddFavoriteClickListener(FinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String url = ServerConfig.baseUrl + "userSC/addSc.do?";

		AjaxParams params = new AjaxParams();
		params.put("shopId", activity.shopId);
		params.put("userId", activity.userId);

		// The request goes through the application-wide cache client, and the callback gets this
		// listener so it can reach the same activity.
		MyApplication.getCache().post(activity, url, params,
				new AddFavoriteCallback(this));
	}

}
