/*
 * Runs the reminder cooldown that RemindCallback starts. Ticks do nothing; when the time runs out,
 * it clears the adapter's selectedPosition, restores the button's normal background and text
 * color, and calls notifyDataSetChanged so the list rebinds its rows.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.os.CountDownTimer;

import cn.rentafen.kuaixiyi.R;

// 提醒按钮倒计时
class RemindCountDownTimer extends CountDownTimer
{
	final RemindCallback callback;
	private final ViewHolder holder;

	RemindCountDownTimer(RemindCallback callback, long millisInFuture, long countDownInterval, ViewHolder holder) {
		super(millisInFuture, countDownInterval);
		this.callback = callback;
		this.holder = holder;
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
	}

	@Override
	public void onFinish()
	{
		callback.remindClick.adapter.selectedPosition = -1;
		holder.actionView.setBackgroundResource(R.drawable.btn);
		holder.actionView.setTextColor(callback.remindClick.adapter.context.getResources().getColor(R.color.textview_common));
		callback.remindClick.adapter.notifyDataSetChanged();
	}
}
