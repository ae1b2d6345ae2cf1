/*
 * Closes the ImageShow screen when an action.finish broadcast arrives; any other action delivered
 * here is ignored.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishActionReceiver extends BroadcastReceiver {
	
	final ImageShow activity;
	
	FinishActionReceiver (ImageShow activity) {
		this.activity = activity;
	}
	

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("action.finish")) {

			activity.finish();

		}
	}

}
