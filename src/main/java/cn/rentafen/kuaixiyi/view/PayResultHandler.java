/*
 * Reacts to messages posted for CopyOfAlreadyOrderActivity. what 1 carries a raw payment result
 * string, what 2 carries a check result to show in a toast, and 21, 22 or 28 send a refresh
 * broadcast and close the screen. Any other what value is ignored.
 */
package cn.rentafen.kuaixiyi.view;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.pay.PayResult;

class PayResultHandler extends Handler {
  final CopyOfAlreadyOrderActivity activity;

  PayResultHandler(CopyOfAlreadyOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
    case 1: {
      PayResult payResult = new PayResult((String) msg.obj);

      // The payment boxes are reset before the status is read, so they are cleared whatever the
      // outcome.
      this.activity.resetPaymentBoxes();

      payResult.getResult();

      // 9000=成功，8000=结果确认中
      String resultStatus = payResult.getResultStatus();
      // Only status 9000 closes the screen. 8000 and every other status leave it open, each with
      // its own toast.
      if (TextUtils.equals(resultStatus, "9000")) {
        Toast.makeText(this.activity, "支付成功", Toast.LENGTH_SHORT).show();
        this.activity.finish();
      } else if (TextUtils.equals(resultStatus, "8000")) {
        Toast.makeText(this.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(this.activity, "支付失败", Toast.LENGTH_SHORT).show();
      }
      break;
    }
    case 2: {
      Toast.makeText(this.activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
          .show();
      break;
    }

    case 21:
    case 22:
    case 28:

      this.activity.sendRefreshBroadcast();
      this.activity.finish();
      break;
    }

  }
}
