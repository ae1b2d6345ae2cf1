/*
 * Receives the push service's result for setting an alias from the login screen. On code 6002 it
 * schedules a retry through LoginActivity's handler.
 */
package cn.rentafen.kuaixiyi.view;

import android.os.Message;

import java.util.Set;

import cn.rentafen.kuaixiyi.receivers.ConnectionUtils;
import cn.jpush.android.api.TagAliasCallback;

class LoginAliasCallback implements TagAliasCallback {

	final LoginActivity activity;

	LoginAliasCallback(LoginActivity activity) {

		this.activity = activity;
	}

	@Override
	public void gotResult(int code, String alias, Set tags) {
		switch (code) {
		case 0:

			break;
		case 6002:
			// retry setting the alias in a minute while connected
			if (true == ConnectionUtils.isNetworkAvailable(activity.getApplicationContext())
					|| true == ConnectionUtils.isWifiConnected(activity
							.getApplicationContext())) {
				// Message 1001 carries the alias to LoginHandler, which calls setAliasAndTags
				// again after the 60000 ms delay. This repeats while 6002 keeps coming back and
				// the device is connected.
				Message msg = activity.handler.obtainMessage(
						1001, alias);
				activity.handler.sendMessageDelayed(msg, 60000L);
			} else {

			}
			break;

		default:
			String logs = "Failed with errorCode = " + code;
		}
	}

}
