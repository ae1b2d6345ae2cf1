/*
 * Reads the user id from the activity's prefs at click time, so the value saved at that moment is
 * used. It hands that id, the activity's orderId and the activity itself to OrderCanceller.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;

import cn.rentafen.kuaixiyi.util.OrderCanceller;

/**
 * Cancels this order. It passes the saved user id, or "" when none is stored.
 */
class CancelOrderClickListener implements View.OnClickListener {
    final CopyOfAlreadyOrderActivity activity;

    CancelOrderClickListener(CopyOfAlreadyOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrderCanceller.cancelOrder(this.activity.prefs.getString("userid", ""), this.activity.orderId, this.activity);
    }
}
