/*
 * Handles the remind reply. On ret "0" it shows a reminded toast, keeps notifyButton grey and
 * updates the bottom bar to "已提醒". It then starts a RemindCountDownTimer that turns the button
 * back on later. Null content, other rets and failures do nothing here.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RemindResponseHandler implements HttpCallback {
    final RemindClickListener listener;

    RemindResponseHandler(RemindClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onFailure(Throwable call, int statusCode, String content) {
    }

    @Override
    public void onSuccess(String content) {
        if (content != null) {
            try {
                JSONObject jObj = new JSONObject(content);
                if (jObj != null) {
                    String ret = jObj.getString("ret");
                    if (ret.equals("0")) {
                        Toast.makeText(this.listener.activity, "已经提醒", Toast.LENGTH_SHORT).show();
                        this.listener.activity.notifyButton.setBackgroundResource(R.drawable.notify_gray);
                        this.listener.activity.bottomView.updateButtons(false, "已提醒", "提醒商家送衣");
                        // re-enable the remind button after 30 minutes
                        new RemindCountDownTimer(this, 1800000L, 1000L).start();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
