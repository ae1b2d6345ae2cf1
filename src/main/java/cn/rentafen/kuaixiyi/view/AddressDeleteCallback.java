/*
 * Handles the server reply to an address delete. When ret is "0" it closes the swiped row, removes
 * the address at the stored position from the manager's list, refreshes the adapter and broadcasts
 * action.delAddress.list. Any other ret shows a failure toast.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.rentafen.kuaixiyi.http.HttpCallback;

class AddressDeleteCallback implements HttpCallback {

	final AddressManager manager;
	/**
	 * Adapter index of the address, fixed when the callback is created; the list must not shift
	 * before the reply arrives.
	 */
	private final int position;

	AddressDeleteCallback(AddressManager manager, int position) {
		this.manager = manager;
		this.position = position;
	}

	@Override
	public void onSuccess(String json) {

		try {
			JSONObject jo = new JSONObject(json);

			if (jo != null) {
				String ret = jo.getString("ret");
				if (ret.equals("0")) {


					// getChildAt takes a child index, not an adapter position, so the first
					// visible position is subtracted, e.g. position 7 with row 5 at the top is
					// child 2.
					manager.listView.closeItemView(manager.listView
							.getChildAt(position - manager.listView.getFirstVisiblePosition()));
					// The address is removed before notifyDataSetChanged so the redraw no longer
					// includes it.
					manager.addresses.remove(position);
					
					
					manager.addressAdapter.notifyDataSetChanged();
					Intent i = new Intent();
					i.setAction("action.delAddress.list");
					manager.sendBroadcast(i);
					Log.i("lihe", "删除第  " + (position + 1) + " 对话记录");
				} else {
					Toast.makeText(manager, "删除失败",
							Toast.LENGTH_SHORT).show();
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onFailure(Throwable error, int statusCode, String message) {

	}

}
