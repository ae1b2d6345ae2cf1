/*
 * Reacts to two order broadcasts. action.refreshOrder rereads the user id from preferences, then
 * either shows the sign-in prompt or reloads the orders. action.deleteOrder removes one id from
 * orderIds.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

class OrderReceiver extends BroadcastReceiver {

	final OrderFragment fragment;

	OrderReceiver(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("action.refreshOrder")) {
			// Rereading the preference picks up a login or logout that happened after the fragment
			// was created.
			fragment.userId = fragment.prefs.getString("userid", "");
			Log.i("devlog", "" + fragment.userId);
			if (fragment.userId.equals("")) {
				fragment.loggedIn = false;
				fragment.emptyLayout.setVisibility(View.VISIBLE);
				fragment.refreshListView.setVisibility(View.GONE);
				fragment.emptyText.setText("登陆之后才能看到订单哦~");
				fragment.emptyButton.setText("");
			} else {
				fragment.loggedIn = true;
				fragment.emptyLayout.setVisibility(View.GONE);
				fragment.refreshListView.setVisibility(View.VISIBLE);
				fragment.loadOrders(1);
			}
		} else if (action.equals("action.deleteOrder")) {
			// A missing delpos extra defaults to 0; the bounds check ignores any index outside
			// orderIds, such as 5 when there are three ids.
			int position = intent.getIntExtra("delpos", 0);
			if (position >= 0 && position < fragment.orderIds.size()) {
				fragment.orderIds.remove(position);
			}
		}
	}
}
