/*
 * Sets the favourite icon and the activity's collected flag from the server's answer on whether
 * this shop is already a favourite.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.http.HttpCallback;

class CollectStatusCallback implements HttpCallback {

	final BusinessDetailsActivity activity;

	CollectStatusCallback(BusinessDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {

		try {
			JSONObject jo = new JSONObject(json);

			if (jo != null) {
				String ret = jo.getString("ret");
				if (ret.equals("0")) {

					// data is read as an int count: for example 1 shows the filled icon and sets
					// collected true, while 0 or below shows the empty one. Any other ret shows a
					// retry toast and leaves both unchanged.
					if (jo.getInt("data") > 0) {
						activity.collectIcon.setImageResource(R.drawable.collected);
						activity.collected = true;
					} else {
						activity.collectIcon.setImageResource(R.drawable.collect);
						activity.collected = false;
					}
				} else {
					Toast.makeText(activity, "稍后再试", Toast.LENGTH_SHORT).show();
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
