package cn.rentafen.kuaixiyi.adapter;

import android.view.View;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.myview.RechargeRecordDialog;

class ShopDialogListener implements View.OnClickListener {
	final ShopAdapter adapter;
	private final String title;
	private final String message;

	ShopDialogListener(ShopAdapter shopAdapter, String string, String string2) {
		adapter=shopAdapter;
		title=string;
		message=string2;
	}

	@Override
	public void onClick(View v) {
		adapter.dialog = new RechargeRecordDialog(adapter.context,R.style.ImageDialog,title,message);
		adapter.dialog.show();
	}
}
