/*
 * Shows the service tabs a shop offers on ShowShopDetailActivity, making one of three tabs visible
 * for each mainTypeId in the data array. This code only ever shows tabs and never hides them, so a
 * tab that is not listed keeps whatever visibility it already had.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MainTypeCallback implements HttpCallback {

	final ShowShopDetailActivity activity;

	MainTypeCallback(ShowShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		try {

			JSONObject object = new JSONObject(t);
			JSONArray jsonArray = null;
			if (object != null) {
				String ret = object.getString("ret");

				if (ret.equals("0")) {
					jsonArray = object.getJSONArray("data");

					for (int i = 0; i < jsonArray.length(); i++) {

						int mainType = jsonArray.getJSONObject(i).getInt(
								"mainTypeId");

						// Ids 0, 1 and 2 map to the first, second and third tab, and other ids are
						// ignored; for example, data [{mainTypeId:2}] shows only tabThird.
						if (mainType == 0) {

							activity.tabFirst.setVisibility(View.VISIBLE);

						} else if (mainType == 1) {

							activity.tabSecond.setVisibility(View.VISIBLE);

						} else if (mainType == 2) {

							activity.tabThird.setVisibility(View.VISIBLE);

						}
					}

				}

				else {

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
