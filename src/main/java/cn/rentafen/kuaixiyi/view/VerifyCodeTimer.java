/*
 * Counts down on LoginActivity's get-code button, showing whole seconds left on each tick and
 * restoring the label and enabled state when it finishes.
 */
package cn.rentafen.kuaixiyi.view;

import android.os.CountDownTimer;

class VerifyCodeTimer extends CountDownTimer {

	final LoginActivity activity;

	VerifyCodeTimer(LoginActivity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.getCodeButton.setEnabled(true);
		activity.getCodeButton.setText("获取验证码");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, e.g. 59999 ms left shows 59.
		activity.getCodeButton.setText(String
				.valueOf(millisUntilFinished / 1000L));
	}

}
