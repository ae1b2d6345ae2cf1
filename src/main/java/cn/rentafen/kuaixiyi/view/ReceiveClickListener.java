/*
 * Confirms receipt of the order by posting state "6" to the order-state endpoint, with the stored
 * user id, the order id and the shop id. ReceiveResponseHandler gets this listener and reaches the
 * activity through it.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.config.ServerConfig;

import net.tsz.afinal.http.AjaxParams;

class ReceiveClickListener implements View.OnClickListener {
    final CopyOfAlreadyOrderActivity activity;

    ReceiveClickListener(CopyOfAlreadyOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AjaxParams requestParams = new AjaxParams();
        // The user id is an empty string when no userid is stored in prefs.
        requestParams.put("userId", this.activity.prefs.getString("userid", ""));
        requestParams.put("orderId", this.activity.orderId);
        requestParams.put("shopAlias", this.activity.shopId);
        requestParams.put("state", "6");
        String url = ServerConfig.baseUrl + "order/userUodateState.do";
        MyApplication.getCache().post(this.activity, url, requestParams, new ReceiveResponseHandler(this));
    }
}
