package cn.rentafen.kuaixiyi.util;

import android.os.Message;

import com.alipay.sdk.app.n;

class AlipayPayRunnable implements Runnable {
	private final String payInfo;
	AlipayPayRunnable(String payInfo){
		this.payInfo = payInfo;
	}
	@Override
	public void run() {
		// 构造支付宝SDK对象
		final n alipay = new n(PayHelper.activity);
		// 调用支付接口，获取支付结果
		final String result = alipay.a(payInfo);

		// The result goes to PayHelper.handler as what = 1, so PayHelper.activity and
		// PayHelper.handler must be set before run().
		final Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		PayHelper.handler.sendMessage(msg);
	}

}
