/*
 * Handles the server reply to the add-to-favorites request sent by AddFavoriteClickListener: it
 * parses the JSON body and reports the result on that listener's FinishActivity.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AddFavoriteCallback implements HttpCallback {

	/**
	 * The listener is kept only to reach its activity for toasts and the done button.
	 */
	final AddFavoriteClickListener listener;

	AddFavoriteCallback(AddFavoriteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(String t) {
		try {

			JSONObject obj = new JSONObject(t);
			if (obj == null) {

			} else {

				String ret = obj.getString("ret");
				// Only a "ret" of "0" counts as success; the done button is then hidden, as
				// FavoriteStatusCallback does for a shop already favorited.
				if (ret.equals("0")) {

					Toast.makeText(listener.activity, "收藏成功",
							Toast.LENGTH_SHORT).show();
					listener.activity.doneButton.setVisibility(View.GONE);

				} else {

					Toast.makeText(listener.activity, "稍后再试",
							Toast.LENGTH_SHORT).show();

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
