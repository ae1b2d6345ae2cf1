/*
 * Reloads the AddressManager's address list when the action.refreshAddress.list broadcast arrives;
 * any other action is ignored.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AddressReloadReceiver extends BroadcastReceiver {

	final AddressManager manager;

	AddressReloadReceiver(AddressManager manager) {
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
