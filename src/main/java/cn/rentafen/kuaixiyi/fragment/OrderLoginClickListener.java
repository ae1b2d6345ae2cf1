/*
 * Handles the empty-panel button. With no signed-in user it opens the login screen. With a
 * signed-in user who has no orders it broadcasts action.refreshIndex. When both flags are true,
 * the click does nothing.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.rentafen.kuaixiyi.view.LoginActivity;

class OrderLoginClickListener implements OnClickListener {
	final OrderFragment fragment;

	OrderLoginClickListener(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (!fragment.loggedIn) {
			Intent intent = new Intent(fragment.getActivity(),
					LoginActivity.class);
			intent.putExtra("login", "login");
			fragment.getActivity().startActivity(intent);
		} else if (!fragment.hasOrders) {
			Intent intent = new Intent();
			intent.setAction("action.refreshIndex");
			fragment.getActivity().sendBroadcast(intent);
		}
	}
}
