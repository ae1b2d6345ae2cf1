package cn.rentafen.kuaixiyi.util;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
	private final String payInfo;
	AlipayPayRunnable(String payInfo){
		this.payInfo = payInfo;
	}
	@Override
	public void run() {
		// 构造支付宝SDK对象
		final PayTask alipay = new PayTask(PayManager.activity);
		// 调用支付接口，获取支付结果
		final String result = alipay.pay(payInfo);

		// The result goes to PayManager.handler as what = 1, so PayManager.activity and
		// PayManager.handler must be set before run().
		final Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		PayManager.handler.sendMessage(msg);
	}

}
