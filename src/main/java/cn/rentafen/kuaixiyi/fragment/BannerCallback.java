/*
 * Parses the banner response into the fragment's banner list and, once at least one entry has
 * arrived, sets up the looping image adapter, the indicator and automatic scrolling on the
 * fragment's banner view. A failed request only shows a toast.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.http.HttpCallback;
import cn.rentafen.kuaixiyi.myview.CircleFlowIndicator;
import cn.rentafen.kuaixiyi.myview.ImageLoopAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 网络数据回调
class BannerCallback implements HttpCallback {
	final HomeFragment home;

	BannerCallback(HomeFragment homefragment) {
		super();
		home = homefragment;
	}

	@Override
	public void onSuccess(String t) {
		if (t != null) {
			JSONObject object;
			try {
				object = new JSONObject(t);
				if (object != null) {
					// Each element of the "data" array adds its "value" string to home.banners.
					// onCreateView creates that list empty before loadBanners runs, so the entries
					// are not duplicated from an earlier load.
					JSONArray array = object.getJSONArray("data");
					for (int i = 0; i < array.length(); i++) {
						JSONObject ja = array.getJSONObject(i);
						home.banners.add(ja.getString("value"));
					}
					// With zero entries the banner view is left without an adapter and does not
					// scroll.
					if (home.banners.size() > 0) {
						home.bannerFlow.setAdapter(new ImageLoopAdapter(home
								.getActivity(), home.banners));
						// The side buffer is set to the banner count, so it grows with the number
						// of images.
						home.bannerFlow.setmSideBuffer(home.banners.size());
						CircleFlowIndicator indic = (CircleFlowIndicator) home.rootView
								.findViewById(R.id.viewflowindic);
						home.bannerFlow.setFlowIndicator(indic);
						home.bannerFlow.setTimeSpan(2000);
						home.bannerFlow.setSelection(3000);
						home.bannerFlow.startAutoFlow();
					}
				}
			} catch (JSONException e) {
				// A malformed response is only logged, and entries added before the failing
				// element stay in the list.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		Toast.makeText(home.getActivity(), "稍后再试", Toast.LENGTH_SHORT).show();
	}
}
