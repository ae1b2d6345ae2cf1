/*
 * BusinessListActivity holds this click handler; each click starts MapActivity without finishing
 * the list, so Back returns to the list.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.view.View;

/**
 * Opens the map screen with no extras.
 */
class OpenMapClickListener implements View.OnClickListener {

	final BusinessListActivity activity;

	OpenMapClickListener(BusinessListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity, MapActivity.class);
		activity.startActivity(intent);

	}

}
