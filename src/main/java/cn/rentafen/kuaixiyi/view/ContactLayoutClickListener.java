/*
 * Starts an ACTION_DIAL intent with a fixed tel: URI from ContactActivity; ACTION_DIAL needs no
 * call permission.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ContactLayoutClickListener implements View.OnClickListener {
  final ContactActivity activity;

  ContactLayoutClickListener(ContactActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Opens the dialer with the service number filled in; the user places the call.
    this.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
  }
}
