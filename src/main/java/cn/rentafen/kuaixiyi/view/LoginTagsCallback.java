/*
 * Receives the push service's result for setting tags from the login screen. On code 6002 it
 * schedules a retry through LoginActivity's handler.
 */
package cn.rentafen.kuaixiyi.view;

import android.os.Message;

import java.util.Set;

import cn.rentafen.kuaixiyi.receivers.ConnectionUtils;
import cn.jpush.android.api.TagAliasCallback;

class LoginTagsCallback implements TagAliasCallback {

	final LoginActivity activity;

	LoginTagsCallback(LoginActivity activity) {

		this.activity = activity;
	}

	@Override
	public void gotResult(int code, String tags, Set tagSet) {
		switch (code) {
		case 0:

			break;
		case 6002:
			// retry setting the tags in a minute while connected
			if (true == ConnectionUtils.isNetworkAvailable(activity.getApplicationContext())
					|| true == ConnectionUtils.isWifiConnected(activity
							.getApplicationContext())) {
				// Message 1002 carries the tag set to LoginHandler, which retries after 60000 ms.
				// This repeats on each further 6002 while the device is connected.
				Message msg = activity.handler.obtainMessage(
						1002, tagSet);
				activity.handler.sendMessageDelayed(msg, 60000L);
			} else {

			}
			break;

		default:
			String logs = "Failed with errorCode = " + code;
		}
	}

}
