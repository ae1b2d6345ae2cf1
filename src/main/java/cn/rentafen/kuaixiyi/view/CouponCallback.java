/*
 * Shows the shop's recharge promotions from the server reply. When ret is "0" it marks the
 * activity as having promotions, shows the tag area and walks the records: flag 1 fills the bonus
 * line and flag 2 fills the discount line. When ret is "-1" it clears hasActivity and hides the
 * tag area. Other ret values change nothing.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.rentafen.kuaixiyi.bean2.StoreInfo;
import cn.rentafen.kuaixiyi.http.HttpCallback;

class CouponCallback implements HttpCallback {

	final BusinessDetailsActivity activity;

	CouponCallback(BusinessDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json != null) {

				String ret = json.getString("ret");

				if (ret.equals("0")) {
					String data = json.getString("data");
					// data arrives as a JSON string, so it is parsed a second time to reach
					// records.
					JSONObject object = new JSONObject(data);
					JSONArray results = object.getJSONArray("records");
					// These are set before the loop, so an empty records array still shows the tag
					// area.
					activity.hasActivity=true;

					activity.tagLayout.setVisibility(View.VISIBLE);

					for (int i = 0; i < results.length(); i++) {

						StoreInfo info = new StoreInfo();
						info.setStoreId(results.getJSONObject(i).getString(
								"pay_amount"));

						int flag = results.getJSONObject(i).getInt(
								"flag");
						// Flag 1 is a recharge bonus, e.g. pay_amount 100 and extra_amount 20 give
						// "充100送20". Each later flag 1 record overwrites the text, so only the
						// last one is shown.
						if (flag == 1) {
							activity.infoLayout.setVisibility(View.VISIBLE);
							activity.tagView.setText("充"
									+ results.getJSONObject(i).getString(
											"pay_amount") + "送"
									+ results.getJSONObject(i).getString(
											"extra_amount"));
						}

						// Flag 2 is a recharge discount, shown in tenths, e.g. 0.85 gives
						// "充100打8.5折".
						if (flag == 2) {
							double activeDiscount = results.getJSONObject(i)
									.getDouble("discount");
							// "#.0" always prints one decimal, e.g. 0.9 becomes 9.0 and 0.85
							// becomes 8.5.
							DecimalFormat df = new DecimalFormat("#.0");
							df.format(activeDiscount * 10);
							activity.commentLayout.setVisibility(View.VISIBLE);
							activity.titleView.setText("充"
									+ results.getJSONObject(i).getString(
											"pay_amount") + "打"
									+ df.format(activeDiscount * 10) + "折");
						}

					}

				}else if(ret.equals("-1")){
					activity.hasActivity=false;
					activity.tagLayout.setVisibility(View.GONE);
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
