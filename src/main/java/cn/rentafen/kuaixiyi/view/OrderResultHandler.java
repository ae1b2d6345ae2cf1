/*
 * Handles the reply to the state update that OrderSubmitHandler posts after an order is created.
 * On ret "0" it shows a success toast, broadcasts "action.refreshOrder" and finishes the
 * order-info activity, reached through the submitting handler. Any other ret shows a retry toast.
 * Failures and parse errors leave the activity open.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class OrderResultHandler implements HttpCallback {
    final OrderSubmitHandler handler;

    OrderResultHandler(OrderSubmitHandler handler) {
        super();
        this.handler = handler;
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
                    Toast.makeText(this.handler.activity, "下单成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setAction("action.refreshOrder");
                    this.handler.activity.sendBroadcast(intent);
                    this.handler.activity.finish();
                } else {
                    Toast.makeText(this.handler.activity, "请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
