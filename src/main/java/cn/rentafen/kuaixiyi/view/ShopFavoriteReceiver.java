package cn.rentafen.kuaixiyi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;

/**
 * Updates the favourite label on the shop row last opened from the list.
 */
class ShopFavoriteReceiver extends BroadcastReceiver {

	final BusinessListActivity activity;

	ShopFavoriteReceiver(BusinessListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		Bundle extras = intent.getExtras();
		// Extras are read before the action check, so every intent received needs a bundle.
		boolean isFavor = extras.getBoolean("favorit");

		if (action.equals("action.refreshShop")) {

			if (activity.shopAdapter != null) {
				// flag is the adapter position stored by ShopItemClickListener; less the first visible
				// position it is the row's child index. A row that is no longer a child gives null and
				// is skipped.
				View view = activity.shopList.getChildAt(activity.flag - activity.shopList.getFirstVisiblePosition());
				if (view != null) {
					TextView collected = (TextView) view
							.findViewById(R.id.favorite);

					// Favoured shows "已收藏"; otherwise the label is hidden.
					if (isFavor) {
						collected.setText("已收藏");
						collected.setVisibility(View.VISIBLE);
					} else {
						collected.setVisibility(View.GONE);
					}

				}
			}

		}
	}

}
