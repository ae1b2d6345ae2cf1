/*
 * Sends the merchant a delivery reminder for the current order. It greys out and disables
 * notifyButton before the request goes out, so the button cannot be tapped again while the request
 * is pending. It then posts user id, shop and order id to the remind endpoint.
 * RemindResponseHandler handles the reply.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.config.ServerConfig;

import net.tsz.afinal.http.AjaxParams;

class RemindClickListener implements View.OnClickListener {
    final CopyOfAlreadyOrderActivity activity;

    RemindClickListener(CopyOfAlreadyOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = ServerConfig.baseUrl + "order/sendRemind.do?";
        this.activity.notifyButton.setBackgroundResource(R.drawable.notify_gray);
        this.activity.notifyButton.setClickable(false);
        AjaxParams ajaxParams = new AjaxParams();
        ajaxParams.put("userId", this.activity.prefs.getString("userid", ""));
        ajaxParams.put("shopAlias", this.activity.shopId);
        ajaxParams.put("orderId", this.activity.orderId);
        MyApplication.getCache().post(this.activity, url, ajaxParams, new RemindResponseHandler(this));
    }
}
