/*
 * On action.refreshShop, updates the favorite marker on the shop row last opened from the list.
 * The marker is shown when the favorit extra is true and hidden otherwise.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;

class ShopFavoriteReceiver extends BroadcastReceiver {
	final ShopListFragment fragment;

	ShopFavoriteReceiver(ShopListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Bundle extras = intent.getExtras();
		// A broadcast with no extras counts as not favorite.
		boolean status = extras != null && extras.getBoolean("favorit");
		if (action.equals("action.refreshShop") && fragment.adapter != null) {
			// getChildAt indexes visible rows only, so the absolute position is offset by the
			// first visible one; selected 12 with 10 first visible gives child 2, and an
			// off-screen row yields null and is skipped.
			View view = fragment.listView.getChildAt(fragment.selectedPosition - fragment.listView.getFirstVisiblePosition());
			if (view != null) {
				TextView favoriteView = (TextView) view.findViewById(R.id.collect_image);
				if (status) {
					favoriteView.setText("");
					favoriteView.setVisibility(View.VISIBLE);
				} else {
					favoriteView.setVisibility(View.GONE);
				}
			}
		}
	}
}
