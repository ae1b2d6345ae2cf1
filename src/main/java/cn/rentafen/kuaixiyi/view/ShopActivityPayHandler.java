/*
 * Turns the payment messages sent to ShopActivityPage into toasts. A what of 1 carries a result
 * string that PayResult splits into a status, and 2 carries a check result that is shown as it is;
 * any other code is ignored.
 */
package cn.rentafen.kuaixiyi.view;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.pay.PayResult;

class ShopActivityPayHandler extends Handler {

	final ShopActivityPage activity;

	ShopActivityPayHandler(ShopActivityPage activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unused")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			// For what 1, msg.obj must be a String, or the cast throws.
			PayResult payResult = new PayResult((String) msg.obj);

			/**
			 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
			 */
			String resultInfo = payResult.getResult();// 同步返回需要验证的信息

			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为9000则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
			} else {
				// 判断resultStatus 为非“9000”则代表可能支付失败
				// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

				} else {
					// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
					Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();

				}
			}
			break;
		}
		case 2: {
			// msg.obj is joined by string concatenation, so a null shows as "null".
			Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
					.show();
			break;
		}
		default:
			break;
		}
	}
}
