/*
 * Loads FlowActivity's banner from the first entry of a successful reply: its "title" goes to the
 * title bar, its "value" is the image URL, and its "proportion" sets the banner height relative to
 * the screen width.
 */
package cn.rentafen.kuaixiyi.view;

import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FlowDataCallback implements HttpCallback {

	final FlowActivity activity;

	FlowDataCallback(FlowActivity activity) {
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

					// Only element 0 of "data" is read. An empty array throws JSONException here,
					// which the catch below prints.
					String imageurl = obj.getJSONArray("data").getJSONObject(0)
							.getString("value");
					String title = obj.getJSONArray("data").getJSONObject(0)
							.getString("title");
					
					double proportion = obj.getJSONArray("data")
							.getJSONObject(0).getDouble("proportion");

					activity.titleBar.setTitle(title);

					// scale the image height to the screen width
					DisplayMetrics dm = new DisplayMetrics();
					activity.getWindowManager().getDefaultDisplay()
							.getMetrics(dm);
					LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) activity.bannerView
							.getLayoutParams();
					// The height is the width times the proportion, truncated to an int, e.g. a
					// width of 1080 pixels with a proportion of 0.5 gives 540.
					linearParams.height = (int) (dm.widthPixels * proportion);
					activity.bannerView.setLayoutParams(linearParams);
					activity.bannerView.setImageUrl(imageurl, activity.imageLoader);

				} else {

					// Any other "ret" shows a data-error toast and leaves the banner unchanged.
					Toast.makeText(activity, "数据出错",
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
