/*
 * Fetches a WeChat Pay prepay order off the UI thread and then starts the payment on the activity.
 * onPreExecute shows a progress dialog. doInBackground posts the activity's prepay XML to the
 * unified-order endpoint and turns the reply into a map through parsePayResult. onPostExecute
 * dismisses the dialog and logs prepay_id into signLog. It then stores the map as prepayResult and
 * calls buildPayRequest, then startWechatPay.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import cn.rentafen.kuaixiyi.R;

import java.util.Map;

import net.sourceforge.simcpux.WxPayUtil;

class PrepayTask extends AsyncTask<Void, Void, Map<String, String>> {
    private ProgressDialog dialog;
    final CopyOfAlreadyOrderActivity activity;

    PrepayTask(CopyOfAlreadyOrderActivity activity) {
        super();
        this.activity = activity;
    }

    protected Map<String, String> getPrepayOrder(Void... params) {
        String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
        String entity = this.activity.buildPrepayXml();
        Log.e("orion", entity);
        // The response bytes are turned into a String with the platform's default charset.
        String content = new String(WxPayUtil.post(url, entity));
        Log.e("orion", content);
        return this.activity.parsePayResult(content);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {
        onPrepaySuccess(result);
    }

    @Override
    protected void onPreExecute() {
        this.dialog = ProgressDialog.show(this.activity, this.activity.getString(R.string.app_tip), this.activity.getString(R.string.getting_prepayid));
    }

    protected void onPrepaySuccess(Map<String, String> result) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // A missing prepay_id is appended as the text "null".
        this.activity.signLog.append(new StringBuilder("prepay_id\n").append(result.get("prepay_id")).append("\n\n").toString());
        // prepayResult is set before buildPayRequest and startWechatPay run.
        this.activity.prepayResult = result;
        this.activity.buildPayRequest();
        this.activity.startWechatPay();
    }

    @Override
    protected Map<String, String> doInBackground(Void... params) {
        return getPrepayOrder(params);
    }
}
