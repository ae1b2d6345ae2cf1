/*
 * Reacts to three broadcasts on MainActivity: action.refreshIndex jumps to page 1,
 * action.orderUnfinish updates the order tab from an unfinished count, and action.refreshCoupon
 * pops up the coupon dialog.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.myview.CouponDialog;

class MainActionReceiver extends BroadcastReceiver {
	
	final MainActivity activity;
	
	MainActionReceiver (MainActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action.equals("action.refreshIndex")) {
			activity.viewPager.setCurrentItem(1);
			activity.selectTab(1);
		} else if (action.equals("action.orderUnfinish")) {

			// A missing extra reads as 0. Any nonzero count sets loggedIn to true, e.g. 2 gives
			// true and 0 gives false.
			int unfinishedCount = intent.getIntExtra("order_unfinished", 0);
			Log.i("appdev", "未完成的数量=" + unfinishedCount);
			if (unfinishedCount != 0) {
				activity.loggedIn = true;
			} else {
				activity.loggedIn = false;
			}
			// On page 2 selectTab is called again; on any other page only the third tab's icon is
			// updated from loggedIn.
			if (activity.viewPager.getCurrentItem() == 2) {
				activity.selectTab(2);
			} else {
				activity.updateTab3Icon(activity.loggedIn);
			}

		} else if (action.equals("action.refreshCoupon")) {

			String ticketCount = intent.getStringExtra("coupon");
			CouponDialog couponDialog = new CouponDialog(activity,
					R.style.couponDialog, ticketCount);
			couponDialog.getWindow().setWindowAnimations(R.style.couponDialog);
			couponDialog.setCanceledOnTouchOutside(true);
			couponDialog.show();

		}
	}

}
