/*
 * Whenever the view it is attached to is touched, it clears RecharCenterActivity's amountEdit,
 * resets the amount choice and sets payType to 2.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 充值输入点击
 * 
 */
class ExchangeCodeTouchListener implements View.OnTouchListener {

	private final RecharCenterActivity activity;

	ExchangeCodeTouchListener(RecharCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// This runs on every touch event, not just the first. Returning false lets the field still
		// take focus and input.
		activity.amountEdit.setText("");
		activity.resetAmountSelection();
		activity.payType = 2;
		return false;
	}
}
