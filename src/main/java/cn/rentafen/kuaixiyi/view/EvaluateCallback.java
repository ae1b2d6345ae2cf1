/*
 * Handles the reply to an order rating sent from EvaluateActivity. On success it locks the rating
 * bars, broadcasts an order refresh and a lowered unfinished count, then opens FinishActivity for
 * the same user and shop and closes itself.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class EvaluateCallback implements HttpCallback {
	
	final EvaluateActivity activity;
	
	EvaluateCallback (EvaluateActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onSuccess(String t) {
		try {

			JSONObject obj = new JSONObject(t);
			if (obj == null) {

			} else {

				String ret = obj.getString("ret");
				if (ret.equals("0")) {

					activity.speedBar.setIsIndicator(true);
					activity.qualityBar.setIsIndicator(true);
					activity.attitudeBar.setIsIndicator(true);
					Toast.makeText(activity, "评价成功",
							Toast.LENGTH_SHORT).show();

					Intent intent = new Intent();
					intent.setAction("action.refreshOrder");
					activity.sendBroadcast(intent);
					
					Intent unfinishedIntent = new Intent();
					// The broadcast count is derived from the global counter without changing it,
					// e.g. a counter of 3 sends 2, and MainActionReceiver treats 0 as no
					// unfinished orders.
					unfinishedIntent.putExtra("order_unfinished",
							MyApplication.counter - 1);
					unfinishedIntent.setAction("action.orderUnfinish");
					activity.sendBroadcast(unfinishedIntent);

					Intent finishIntent = new Intent(activity,
							FinishActivity.class);
					finishIntent.putExtra("userId", activity.userId);
					finishIntent.putExtra("shopId", activity.shopId);
					activity.startActivity(finishIntent);
					// Finishing after startActivity removes the rating screen from the back stack.
					activity.finish();

				} else {

					Toast.makeText(activity, "评价失败",
							Toast.LENGTH_SHORT).show();

				}

			}

		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		// A network failure shows the client library's message text as is.
		Toast.makeText(activity, strMsg, Toast.LENGTH_SHORT)
		.show();
	}

}
