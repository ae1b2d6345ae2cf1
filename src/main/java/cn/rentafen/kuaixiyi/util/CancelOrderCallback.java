/*
 * Handles the reply to an order cancellation: on success it shows a toast, broadcasts so listeners
 * refresh their orders, and closes the screen. Failures are ignored.
 */
package cn.rentafen.kuaixiyi.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.http.HttpCallback;

class CancelOrderCallback implements HttpCallback {

	private final Activity activity;

	CancelOrderCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String value) {
		Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
		Intent intent = new Intent();
		intent.setAction("action.refreshOrder");
		activity.sendBroadcast(intent);
		activity.finish();
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {

	}

}
