/*
 * Fills HomeActivity's banner carousel from a server reply: each "value" string in the "data"
 * array is added to the activity's dataList, and then the ViewFlow gets an adapter, an indicator
 * and an auto-scroll timer. A network failure only shows a retry toast.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.http.HttpCallback;
import cn.rentafen.kuaixiyi.myview.CircleFlowIndicator;
import cn.rentafen.kuaixiyi.myview.ImageLoopAdapter;
import cn.rentafen.kuaixiyi.myview.ViewFlow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BannerCallback implements HttpCallback {
	
	final HomeActivity activity;
	
	BannerCallback (HomeActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onSuccess(String t) {
		if (t != null) {

			try {

				JSONObject jsonObject = new JSONObject(t);
				if (jsonObject != null) {

					JSONArray subjsonary = jsonObject.getJSONArray("data");
					for (int i = 0; i < subjsonary.length(); i++) {
						String value = subjsonary.getJSONObject(i).getString(
								"value");
						// Values are appended, not replaced, so a second successful reply adds to
						// whatever dataList already holds.
						activity.dataList.add(value);
					}
					// With no entries the carousel is left unconfigured.
					if (activity.dataList.size() > 0) {
						activity.bannerFlow = (ViewFlow) activity.findViewById(R.id.viewflow);
						activity.bannerFlow.setAdapter(new ImageLoopAdapter(
								activity, activity.dataList));
						// The side buffer equals the entry count, e.g. 4 banners give a buffer of
						// 4.
						activity.bannerFlow.setmSideBuffer(activity.dataList.size());
						CircleFlowIndicator flowIndicator = (CircleFlowIndicator) activity.findViewById(R.id.viewflowindic);
						activity.bannerFlow.setFlowIndicator(flowIndicator);
						// Slides advance every 2000 milliseconds once startAutoFlow runs.
						activity.bannerFlow.setTimeSpan(2000L);
						activity.bannerFlow.setSelection(3000);
						activity.bannerFlow.startAutoFlow();

					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		Toast.makeText(activity, "稍后再试", Toast.LENGTH_SHORT)
		.show();
	}

}
