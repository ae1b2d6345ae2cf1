/*
 * Opens AddAddressActivity from AddressManager with isNotify set to false, then finishes
 * AddressManager so it does not stay on the back stack.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class AddAddressClickListener implements View.OnClickListener {

	final AddressManager manager;

	AddAddressClickListener(AddressManager manager) {
		this.manager = manager;
	}

	public void onClick(View v) {
		Intent intent = new Intent(manager, AddAddressActivity.class);
		Bundle bl = new Bundle();
		bl.putBoolean("isNotify", false);
		intent.putExtras(bl);
		manager.startActivity(intent);
		manager.finish();
	}

}
