/*
 * Handles the reply to removing a shop from favourites. When ret is "0" it broadcasts
 * action.refreshcollect so CollectRefreshReceiver reloads the favourites list. It also shows a
 * toast, resets the icon and clears the activity's collected flag. Other ret values and failures
 * change nothing.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.http.HttpCallback;

class CancelCollectCallback implements HttpCallback {

	final BusinessDetailsActivity activity;

	CancelCollectCallback(BusinessDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {

		try {
			JSONObject jo = new JSONObject(json);

			if (jo != null) {
				String ret = jo.getString("ret");
				if (ret.equals("0")) {

					Intent i = new Intent();
					// This action string must match the one CollectRefreshReceiver checks, or the
					// favourites list will not reload.
					i.setAction("action.refreshcollect");
					activity.sendBroadcast(i);

					Toast.makeText(activity, "已取消", Toast.LENGTH_SHORT).show();
					activity.collectIcon.setImageResource(R.drawable.collect);
					activity.collected = false;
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
