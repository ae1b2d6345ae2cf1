/*
 * Checks AddAddressActivity's form on save and toasts the first missing field. When all fields are
 * filled, it updates an existing address if isNotify is true and adds a new one otherwise.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;
import android.widget.Toast;

class SaveAddressClickListener implements View.OnClickListener {
	
	final AddAddressActivity activity;
	
	SaveAddressClickListener (AddAddressActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		if (activity.nameInput.getText().toString().equals("")) {

			Toast.makeText(activity, "收货人不能为空", Toast.LENGTH_SHORT)
					.show();

		} else if (activity.addressText.getText().toString().equals(" ")) {

			// The address text counts as unset when it equals a single space, not an empty string.
			Toast.makeText(activity, "请添加地址", Toast.LENGTH_SHORT).show();

		} else if (activity.detailInput.getText().toString().equals("")) {

			Toast.makeText(activity, "请添加详细地址",
					Toast.LENGTH_SHORT).show();

		} else {
			if (activity.isNotify == true) {
				activity.updateAddress();
			} else {
				activity.addAddress();
			}

		}
	}

}
