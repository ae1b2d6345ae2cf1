/*
 * Shows coupon rules on CouponActivity: each entry of a successful reply's "data" array has its
 * "value" split on underscores, and the parts fill the rules, count, expiry and usage text views.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CouponInfoCallback implements HttpCallback {
	
	final CouponActivity activity;
	
	CouponInfoCallback (CouponActivity activity) {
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

					JSONArray subjsonary = obj.getJSONArray("data");
					for (int i = 0; i < subjsonary.length(); i++) {
						String value = subjsonary.getJSONObject(i).getString(
								"value");
						if (null != value) {
							// the value holds four parts joined by '_'
							String[] info = value.split("_");
							// Every entry writes to the same four views, so only the last entry
							// stays visible, e.g. with two entries the second one's parts are
							// shown.
							activity.rulesText.setText(info[0]);
							activity.couponCountText.setText(info[1]);
							activity.expireText.setText(info[2]);
							activity.usageText.setText(info[3]);
						}

					}

				} else {

					// Any "ret" other than "0" shows a retry toast.
					Toast.makeText(activity, "稍后再试",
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
