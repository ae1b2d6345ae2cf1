/*
 * Starts a payment through PayManager using the values ActivityItemClickListener stored on
 * ShopActivityPage, or asks the user to choose an activity first.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.util.PayManager;

class RechargeClickListener implements View.OnClickListener {

	final ShopActivityPage page;

	RechargeClickListener(ShopActivityPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (page.activitySelected) {
			// rechargeAmount is text parsed with Double.valueOf, so a non-numeric amount throws
			// NumberFormatException.
			PayManager
					.startPayment(page, page.handler,
							Double.valueOf(page.rechargeAmount).doubleValue(), 2,
							page.selectedIndex, page.userId, page.shopId,
							page.extraText);
		} else {
			Toast.makeText(page, "请选择一种优惠活动进行充值", Toast.LENGTH_LONG).show();
		}
	}
}
