/*
 * A touch on the amount field switches to a typed amount: it clears the exchange code, calls
 * resetAmountSelection on the activity and sets payType to 1.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 充值礼品点击
 * 
 */
class AmountEditTouchListener implements View.OnTouchListener {

	private final RecharCenterActivity activity;

	AmountEditTouchListener(RecharCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// This runs on every touch event. Returning false leaves normal focus and typing to the
		// field.
		activity.exchangeCodeEdit.setText("");
		activity.resetAmountSelection();
		activity.payType = 1;
		return false;
	}
}
