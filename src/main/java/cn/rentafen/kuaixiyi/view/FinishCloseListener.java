/*
 * Click handler that closes FinishActivity and returns to the screen beneath it.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;

class FinishCloseListener implements View.OnClickListener {
	
	final FinishActivity activity;
	
	FinishCloseListener (FinishActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
