/*
 * On a logo click, builds a RechargeRecordDialog with the ImageDialog style for the row's user id
 * and shop id. It then stores the dialog in the adapter's dialog field and shows it.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.view.View;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.myview.RechargeRecordDialog;

class ShopDialogListener implements View.OnClickListener {
	final ShopAdapter adapter;
	private final String userId;
	private final String shopId;

	ShopDialogListener(ShopAdapter shopAdapter, String userId, String shopId) {
		adapter=shopAdapter;
		this.userId=userId;
		this.shopId=shopId;
	}

	@Override
	public void onClick(View v) {
		adapter.dialog = new RechargeRecordDialog(adapter.context,R.style.ImageDialog,userId,shopId);
		adapter.dialog.show();
	}
}
