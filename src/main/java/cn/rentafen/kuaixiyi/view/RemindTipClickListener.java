/*
 * Shows a toast saying delivery reminders are available 48 hours after payment. It sends no
 * request and changes no state.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;
import android.widget.Toast;

class RemindTipClickListener implements View.OnClickListener {
    final CopyOfAlreadyOrderActivity activity;

    RemindTipClickListener(CopyOfAlreadyOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(this.activity, "付款48小时后可提醒送衣", Toast.LENGTH_SHORT).show();
    }
}
