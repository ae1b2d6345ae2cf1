/*
 * Runs login-screen work on the handler's thread. Message 3344 copies the SMS code into the input;
 * 1001 and 1002 set the push alias or tags again, using the payload in msg.obj.
 */
package cn.rentafen.kuaixiyi.view;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

class LoginHandler extends Handler {

	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {

		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

		// Posted by SmsCodeReceiver after it stores the code in activity.smsCode.
		case 3344:

			activity.codeEdit.setText(activity.smsCode);
			break;
		case 1001:

			JPushInterface.setAliasAndTags(activity.getApplicationContext(),
					(String) msg.obj, null, activity.aliasCallback);
			break;
		case 1002:

			// Tags are retried with a null alias, and the result goes to tagsCallback.
			JPushInterface.setAliasAndTags(activity.getApplicationContext(), null,
					(Set) msg.obj, activity.tagsCallback);
			break;

		default:

		}

	}

}
