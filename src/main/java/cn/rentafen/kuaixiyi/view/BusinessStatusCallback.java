/*
 * Decides whether a shop is open from the server's current time and the opening hours held on
 * BusinessDetailsActivity. It then sets the order button image and the hours label to match. If
 * the body is null or the request fails, the work passes to OpenStatusTask. That task applies the
 * same window check to a time taken from a web server's Date header.
 */
package cn.rentafen.kuaixiyi.view;

import org.json.JSONException;
import org.json.JSONObject;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.http.HttpCallback;

class BusinessStatusCallback implements HttpCallback {

	final BusinessDetailsActivity activity;

	BusinessStatusCallback(BusinessDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {

		if (json != null) {

			try {
				JSONObject jo = new JSONObject(json);
				String ret = jo.getString("ret");

				if (ret.equals("0")) {
					// data holds a time string that may be wrapped in quotes. The quotes are
					// stripped before splitTime splits it, and its first two parts are read as
					// hour and minute.
					String time = jo.getString("data");

					time = time.replace("\"", "");

					if (!time.equals("") && time != null) {
						String[] serverTime = activity.splitTime(time);
						if (serverTime.length > 0) {
							int startHour = Integer.valueOf(serverTime[0]);
							int startMinute = Integer.valueOf(serverTime[1]);
							// Current time as minutes since midnight, e.g. 09:30 gives 570.
							activity.nowMinutes = startHour * 60 + startMinute;

							int startFlag = activity.openHour * 60
									+ activity.openMinute;

							int endFlag = activity.closeHour * 60
									+ activity.closeMinute;

							// A closing time at or before the opening time means the shop closes
							// after midnight, e.g. open 20:00 (1200), close 02:00 (120) gives an
							// end of 1560, and 00:30 (30) before the opening counts as 1470.
							if (endFlag <= startFlag) {
								endFlag = endFlag + 24 * 60;
								if (activity.nowMinutes < startFlag) {
									activity.nowMinutes = activity.nowMinutes + 24 * 60;
								}
							}

							// Both ends are inclusive, so ordering is still allowed at the exact
							// closing minute.
							if (activity.nowMinutes >= startFlag
									&& activity.nowMinutes <= endFlag) {
								activity.canOrder = true;
							} else {
								activity.canOrder = false;
							}

							// Equal opening and closing strings count as open all day, overriding
							// the window result.
							if (activity.openTime.equals(activity.closeTime)) {
								activity.canOrder = true;
							}
						}
					}

					// If the reply gave no usable time, canOrder keeps whatever value the activity
					// already held.
					if (activity.canOrder) {

						activity.orderButton
								.setBackgroundResource(R.drawable.today_go_order);
								
						activity.timeView
								.setText(activity.openTime + "~"						
										+ activity.closeTime+"(营业中)");
										
						// Even while the shop is open, a dist larger than distance switches the
						// button to the can-not-order image; the label still says open.
						if (Integer.valueOf(activity.dist).intValue() > activity.distance) {
							activity.orderButton
									.setBackgroundResource(R.drawable.today_can_not_order);
									
						}

					} else {
						activity.timeView
								.setText(activity.openTime + "~"
										+ activity.closeTime+"(打烊了)");
										
						activity.orderButton
								.setBackgroundResource(R.drawable.today_can_not_order);
								
					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			// A null body is treated like a failure and falls back to the header-based time check.
			new OpenStatusTask(activity).execute();
		}
	}

	@Override
	public void onFailure(Throwable error, int statusCode, String message) {
		new OpenStatusTask(activity).execute();
	}

}
