/*
 * Billing stand-in for Alipay's PayTask (Alipay's pay SDK is not served as a jar here, and its
 * payment service can't be had). pay() takes no money: it answers at once with the result
 * string of a payment the user cancelled, in Alipay's result format. Only a test's own call
 * answerPaid(true) makes it answer a paid result (9000); nothing in the app sets it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static volatile boolean answerPaid;

	public PayTask(Activity activity) {
	}

	/** Test-only switch, off by default: true makes pay() answer paid. */
	public static void answerPaid(boolean paid) {
		answerPaid = paid;
	}

	/**
	 * Returns at once, whereas Alipay's pay blocks until its payment screen finishes.
	 */
	public String pay(String payInfo) {
		if (answerPaid) {
			return "resultStatus={9000};memo={};result={" + payInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
