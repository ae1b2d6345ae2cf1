/*
 * Opens AddressManager when the bound view is clicked, then finishes AddAddressActivity so that
 * screen leaves the back stack.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.view.View;

class AddAddressNavListener implements View.OnClickListener {
  final AddAddressActivity activity;

  AddAddressNavListener(AddAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(this.activity, AddressManager.class);
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
