/*
 * Stand-in for WeChat SDK's request base (WeChat's Android SDK is not served as a jar here, and
 * the WeChat app and its pay service can't be had): a request to WeChat, of the type it tells.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

	public abstract int getType();
}
