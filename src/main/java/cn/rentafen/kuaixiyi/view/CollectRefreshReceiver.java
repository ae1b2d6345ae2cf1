/*
 * Reloads the favourites screen when action.refreshcollect arrives; CollectSuccessCallback and
 * CancelCollectCallback send it after a favourite changes.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CollectRefreshReceiver extends BroadcastReceiver {

	final CollectActivity activity;

	CollectRefreshReceiver(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action.equals("action.refreshcollect")) {

			// A reload happens only when collected is non-empty. items is cleared first, so
			// loadCollects starts from an empty list.
			if (activity.collected.size() > 0) {
				activity.items.clear();
				activity.loadCollects();

			}
		}

	}

}
