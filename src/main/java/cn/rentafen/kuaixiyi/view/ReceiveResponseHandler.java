/*
 * Handles the receipt-confirmation reply. On ret "0" it has the activity send its refresh
 * broadcast and shows a toast asking for a rating. It then opens EvaluateActivity and finishes the
 * order activity. Any other ret shows a sign-off failure toast. Failures and parse errors leave
 * the screen unchanged.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ReceiveResponseHandler implements HttpCallback {
    final ReceiveClickListener listener;

    ReceiveResponseHandler(ReceiveClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onFailure(Throwable call, int statusCode, String content) {
    }

    @Override
    public void onSuccess(String content) {
        try {
            JSONObject jObj = new JSONObject(content);
            if (jObj != null) {
                String ret = jObj.getString("ret");
                if (ret.equals("0")) {
                    // The refresh broadcast goes out before the activity is finished below.
                    this.listener.activity.sendRefreshBroadcast();
                    Toast.makeText(this.listener.activity, "提交成功，请评价", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this.listener.activity, EvaluateActivity.class);
                    Bundle bundle = new Bundle();
                    // The extras use the same shopId and orderId keys as EvaluateClickListener, so
                    // EvaluateActivity gets the same bundle from either path.
                    bundle.putString("shopId", this.listener.activity.shopId);
                    bundle.putString("orderId", this.listener.activity.orderId);
                    intent.putExtras(bundle);
                    this.listener.activity.startActivity(intent);
                    this.listener.activity.finish();
                } else {
                    Toast.makeText(this.listener.activity, "签收失败", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
