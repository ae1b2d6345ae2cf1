/*
 * Stand-in for WeChat SDK's event handler (WeChat's Android SDK is not served as a jar here):
 * what IWXAPI.handleIntent hands WeChat's requests and answers to.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
