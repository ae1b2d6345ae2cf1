/*
 * Loads a fixed website address into ContactActivity's WebView on click, replacing the page it
 * showed.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;

class ContactWebsiteClickListener implements View.OnClickListener {
  final ContactActivity activity;

  ContactWebsiteClickListener(ContactActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.webView.loadUrl("http://www.washservice.example");
  }
}
