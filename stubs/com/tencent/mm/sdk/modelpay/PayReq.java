/*
 * Stand-in for WeChat SDK's pay request (WeChat's Android SDK is not served as a jar here, and
 * the WeChat app and its pay service can't be had): the signed prepay order that IWXAPI.sendReq
 * hands to WeChat, with the fields of the real one.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

	public String appId;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String timeStamp;
	public String packageValue;
	public String sign;

	@Override
	public int getType() {
		return 5;
	}
}
