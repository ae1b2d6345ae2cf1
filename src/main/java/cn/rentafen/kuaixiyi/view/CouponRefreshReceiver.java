/*
 * Listens for action.refreshCoupon broadcasts on HomeActivity and pops up a CouponDialog that
 * shows the count carried in the "coupon" extra.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.myview.CouponDialog;

class CouponRefreshReceiver extends BroadcastReceiver {
	
	final HomeActivity activity;
	
	CouponRefreshReceiver (HomeActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		String ticketCount = intent.getStringExtra("coupon");
		if (action.equals("action.refreshCoupon")) {
			CouponDialog couponDialog = new CouponDialog(activity,
					R.style.couponDialog, ticketCount);
			couponDialog.getWindow().setWindowAnimations(R.style.couponDialog);
			// The couponDialog style serves as both the theme and the window animation, and the
			// dialog closes when the user taps outside it.
			couponDialog.setCanceledOnTouchOutside(true);
			couponDialog.show();
		}
	}

}
