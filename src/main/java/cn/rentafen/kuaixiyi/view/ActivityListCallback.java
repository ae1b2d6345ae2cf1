/*
 * Parses a shop's activity list response and fills ShopActivityPage.activities with one StoreInfo
 * per record, then binds an ItemAdapter so the list shows them. StoreInfo's fields carry the
 * record's own fields, which ActivityItemClickListener reads back on tap. A ret of -1 shows a
 * toast and hides the bottom bar, and any other non-zero code only shows a toast.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.adapter.ItemAdapter;
import cn.rentafen.kuaixiyi.bean2.StoreInfo;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ActivityListCallback implements HttpCallback {

	final ShopActivityPage activity;

	ActivityListCallback(ShopActivityPage activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		try {
			JSONObject obj = new JSONObject(t);
			if (obj != null) {
				String ret = obj.getString("ret");
				if (ret.equals("0")) {
					// data is read as text and parsed again into its own object before records is
					// taken from it.
					JSONObject data = new JSONObject(obj.getString("data"));
					JSONArray array = data.getJSONArray("records");
					for (int i = 0; i < array.length(); i++) {
						StoreInfo info = new StoreInfo();
						info.setStoreId(array.getJSONObject(i).getString(
								"pay_amount"));
						// flag decides which extra field is read: 1 puts extra_amount into
						// storeName, and 2 puts discount into distance. Any other value sets
						// neither, and flag itself is kept in rating.
						int flag = array.getJSONObject(i).getInt("flag");
						if (flag == 1)
							info.setStoreName(array.getJSONObject(i).getString(
									"extra_amount"));
						if (flag == 2)
							info.setDistance(array.getJSONObject(i).getDouble(
									"discount"));
						info.setRating(flag);
						info.setLogo(array.getJSONObject(i).getString(
								"activitId"));
						info.setStoreAddress(array.getJSONObject(i).getString(
								"dayleft"));
						activity.activities.add(info);

						// This check sits inside the loop, so a new ItemAdapter is created and set
						// after every record. With three records the list is rebound three times
						// and ends up showing all three; with zero records no adapter is set.
						if (activity.activities.size() > 0) {
							activity.adapter = new ItemAdapter(activity,
									activity.activities);
							activity.activityList.setAdapter(activity.adapter);
						}
					}

				} else if (ret.equals("-1")) {
					Toast.makeText(activity, "此商家暂时没发布活动", Toast.LENGTH_SHORT).show();
					activity.bottomBar.setVisibility(View.GONE);
				} else {
					Toast.makeText(activity, "稍后再试", Toast.LENGTH_SHORT).show();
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
