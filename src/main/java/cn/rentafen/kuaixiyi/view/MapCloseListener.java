/*
 * Click handler that closes MapActivity and returns to the screen beneath it.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;

class MapCloseListener implements View.OnClickListener {
	
	final MapActivity activity;
	
	MapCloseListener (MapActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
