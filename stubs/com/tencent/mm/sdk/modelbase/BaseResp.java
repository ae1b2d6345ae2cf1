/*
 * Stand-in for WeChat SDK's response base (WeChat's Android SDK is not served as a jar here, and
 * the WeChat app and its pay service can't be had): WeChat's answer to a request, with its error
 * code (0 done, -2 cancelled by the user) and error text.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

	public int errCode;
	public String errStr;

	public abstract int getType();
}
