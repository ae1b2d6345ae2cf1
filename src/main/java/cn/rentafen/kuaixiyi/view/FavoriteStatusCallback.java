/*
 * Sets FinishActivity's done button from the server's favorite status. When "ret" is "0", a
 * positive integer "data" hides the button, and zero or less shows it.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FavoriteStatusCallback implements HttpCallback {

	final FinishActivity activity;

	FavoriteStatusCallback(FinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		try {

			JSONObject obj = new JSONObject(t);
			if (obj != null) {
				String ret = obj.getString("ret");
				if (ret.equals("0")) {

					// For example, data 1 hides the button, the same state AddFavoriteCallback
					// leaves after a successful add.
					if (obj.getInt("data") > 0) {

						activity.doneButton.setVisibility(View.GONE);

					} else {

						activity.doneButton.setVisibility(View.VISIBLE);
					}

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
