/*
 * Receives payment results as messages on the looper of the thread that created it, because it
 * uses Handler's no-argument constructor. A what of 1 carries a raw result string parsed by
 * PayResult, and a what of 2 carries a check result that is shown as-is.
 */
package cn.rentafen.kuaixiyi.view;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.pay.PayResult;

/**
 * 支付处理
 * 
 */
class RechargePayHandler extends Handler {

	private final RecharCenterActivity activity;

	RechargePayHandler(RecharCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			PayResult payResult = new PayResult((String) msg.obj);
			payResult.parse();
			String resultStatus = payResult.getResultStatus();
			// Status "9000" shows success and reloads account info, and "8000" shows that the
			// result is being confirmed. Every other status, null included, shows failure.
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
				Log.i("devlog", "充值记录官方");
				activity.loadAccountInfo();
			} else {
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 2: {
			Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
					.show();
		}
			break;
		default:
			break;
		}
	}
}
