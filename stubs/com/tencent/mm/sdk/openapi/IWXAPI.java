/*
 * Stand-in for WeChat SDK's IWXAPI (WeChat's Android SDK is not served as a jar here, and the
 * WeChat app and its pay service can't be had); see WXAPIFactory.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

	boolean sendReq(BaseReq req);
}
