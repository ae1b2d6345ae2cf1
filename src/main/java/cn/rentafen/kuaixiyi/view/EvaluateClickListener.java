/*
 * Opens EvaluateActivity for the current order, passing orderId and shopId in a Bundle. It then
 * finishes the order activity, so that screen leaves the back stack.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class EvaluateClickListener implements View.OnClickListener {
    final CopyOfAlreadyOrderActivity activity;

    EvaluateClickListener(CopyOfAlreadyOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, EvaluateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", this.activity.orderId);
        bundle.putString("shopId", this.activity.shopId);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
