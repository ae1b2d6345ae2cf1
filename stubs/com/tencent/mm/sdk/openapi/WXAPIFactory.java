/*
 * Billing stand-in for WeChat SDK's WXAPIFactory (WeChat's Android SDK is not served as a jar
 * here, and the WeChat app and its pay service can't be had). The IWXAPI it makes plays the
 * WeChat app: sendReq takes no money and answers as WeChat does when the user cancels, by
 * opening the app's WXPayEntryActivity with the answer (errCode -2), which handleIntent hands
 * to the handler. Only a test's own call answerPaid(true) makes it answer paid (errCode 0);
 * nothing in the app sets it.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	static volatile boolean answerPaid;

	/** Test-only switch, off by default: true makes sendReq answer paid. */
	public static void answerPaid(boolean paid) {
		answerPaid = paid;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		// The appId is dropped, unlike the SDK, whose IWXAPI is bound to it.
		return new WXApiImpl(context.getApplicationContext());
	}
}
