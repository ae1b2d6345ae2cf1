package cn.rentafen.kuaixiyi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AddressRefreshReceiver2 extends BroadcastReceiver {

	final AddressManager manager;

	AddressRefreshReceiver2(AddressManager manager) {
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("action.refreshAddress.list")) {
			// 更新adapter
			manager.loadAddresses();
		}

	}
}
