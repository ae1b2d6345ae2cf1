/*
 * Re-enables the remind button when its countdown ends, restoring the bg_ok_oeder background and
 * clickability. It reaches the activity through the handler and listener chain. Ticks do nothing.
 */
package cn.rentafen.kuaixiyi.view;

import android.os.CountDownTimer;

import cn.rentafen.kuaixiyi.R;

class RemindCountDownTimer extends CountDownTimer {
    final RemindResponseHandler handler;

    RemindCountDownTimer(RemindResponseHandler handler, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.handler = handler;
    }

    @Override
    public void onFinish() {
        this.handler.listener.activity.notifyButton.setBackgroundResource(R.drawable.bg_ok_oeder);
        this.handler.listener.activity.notifyButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
