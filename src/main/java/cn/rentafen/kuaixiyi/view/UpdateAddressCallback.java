/*
 * Handles the server's reply to an address update from AddAddressActivity. When "ret" is "0", it
 * toasts, broadcasts the address text with action "action.refreshAddress.list" and finishes the
 * screen; any other ret only toasts.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateAddressCallback implements HttpCallback {

	final AddAddressActivity activity;

	UpdateAddressCallback(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {

		try {
			JSONObject obj = new JSONObject(t);
			if (obj != null) {
				// A reply without "ret", or one that is not JSON, throws JSONException; the
				// exception is only printed, so the user sees nothing.
				String ret = obj.getString("ret");
				if (ret.equals("0")) {

					Toast.makeText(activity, "修改地址成功", Toast.LENGTH_SHORT)
							.show();
					Intent intent = new Intent();
					// The address is read from addressText when the reply arrives, not when the
					// request was sent.
					intent.putExtra("address",
							activity.addressText.getText().toString());
					intent.setAction("action.refreshAddress.list");
					activity.sendBroadcast(intent);

					activity.overridePendingTransition(
							R.anim.slide_in_from_right,
							R.anim.slide_out_to_left);
					activity.finish();

				} else {
					Toast.makeText(activity, "请稍后再试", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {

	}

}
