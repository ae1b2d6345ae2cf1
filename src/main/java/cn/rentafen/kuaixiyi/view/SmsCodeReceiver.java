/*
 * Reads incoming SMS PDUs and asks LoginActivity to pull a verification code from each message
 * body. Any code found goes to the activity's handler, which writes it into the code field on the
 * handler's thread.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.TextUtils;

class SmsCodeReceiver extends BroadcastReceiver {

	final LoginActivity activity;

	SmsCodeReceiver(LoginActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Object[] pdus = (Object[]) intent.getExtras().get("pdus");
		for (Object object : pdus) {
			SmsMessage msg = SmsMessage.createFromPdu((byte[]) object);
			String sms = msg.getMessageBody();
			// Messages without an originating address are skipped.
			if (!TextUtils.isEmpty(msg.getOriginatingAddress())) {
				String code = activity.extractVerifyCode(sms);
				if (!TextUtils.isEmpty(code)) {

					// the handler fills the code into the input field
					activity.smsCode = code;
					Message message = new Message();
					message.what = 3344;
					activity.handler.sendMessage(message);
				}

			}

		}

	}

}
