/*
 * Watches for the "action.refreshAddress.list" broadcast and, on each one, asks the order-info
 * activity it was built with to refresh its address state. Intents with any other action are
 * ignored.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AddressRefreshReceiver extends BroadcastReceiver {
    final CopyOfOrderInfoActivity1 activity;

    AddressRefreshReceiver(CopyOfOrderInfoActivity1 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("action.refreshAddress.list")) {
            this.activity.refreshAddressState();
        }
    }
}
