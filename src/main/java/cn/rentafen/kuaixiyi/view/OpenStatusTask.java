/*
 * Fallback used by BusinessStatusCallback when the server gives no usable time. It reads the
 * current time from a web server's HTTP Date header in the background and compares it with the
 * shop's opening window on BusinessDetailsActivity. It then sets the order button image and the
 * hours label on the UI thread. The window rules are the same as in BusinessStatusCallback.
 */
package cn.rentafen.kuaixiyi.view;

import android.os.AsyncTask;
import android.util.Log;

import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

import cn.rentafen.kuaixiyi.R;

class OpenStatusTask extends AsyncTask<Void, Void, Boolean> {

	final BusinessDetailsActivity activity;

	OpenStatusTask(BusinessDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return fetchOpenStatus(params);
	}

	protected Boolean fetchOpenStatus(Void... params) {
		try {
			URL url = new URL("http://open.baidu.com/special/time/");
			URLConnection connection = url.openConnection();
			connection.connect();
			// Only the Date header is used, not the body; getDate returns 0 when the header is
			// absent.
			long millis = connection.getDate();
			Date date = new Date(millis);

			// getHours and getMinutes convert to the device's default time zone, so the minutes
			// count is local time, e.g. 14:05 gives 845.
			int hour = date.getHours();
			int minute = date.getMinutes();
			activity.nowMinutes = hour * 60 + minute;

			int startFlag = activity.openHour * 60 + activity.openMinute;
			int endFlag = activity.closeHour * 60 + activity.closeMinute;

			// Same window rules as BusinessStatusCallback: an end at or before the start moves to
			// the next day, e.g. 20:00 to 02:00 gives 1200 to 1560, and so does a time before the
			// start, e.g. 00:30 gives 1470.
			if (endFlag <= startFlag) {
				endFlag = endFlag + 24 * 60;
				if (activity.nowMinutes < startFlag) {
					activity.nowMinutes = activity.nowMinutes + 24 * 60;
				}
			}

			if (activity.nowMinutes >= startFlag && activity.nowMinutes <= endFlag) {
				activity.canOrder = true;
			} else {
				activity.canOrder = false;
			}

			// Equal opening and closing strings mean open all day, whatever the clock says.
			if (activity.openTime.equals(activity.closeTime)) {
				activity.canOrder = true;
			}

		} catch (Exception e) {
			// Any failure is only logged; canOrder keeps its earlier value, and that value is what
			// gets returned.
			Log.i("lihe", "erro--" + e);
		}

		return activity.canOrder;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onOpenStatusChanged(result);
	}

	protected void onOpenStatusChanged(Boolean open) {
		super.onPostExecute(open);

		if (open) {

			activity.orderButton
					.setBackgroundResource(R.drawable.today_go_order);

			activity.timeView.setText(activity.openTime + "~"
					+ activity.closeTime + "(营业中)");

			// Same distance rule as BusinessStatusCallback: when dist exceeds distance, the button
			// shows can-not-order even while the shop is open.
			if (Integer.valueOf(activity.dist).intValue() > activity.distance) {
				activity.orderButton
						.setBackgroundResource(R.drawable.today_can_not_order);
			}

		} else {
			activity.timeView.setText(activity.openTime + "~"
					+ activity.closeTime + "(打烊了)");

			activity.orderButton
					.setBackgroundResource(R.drawable.today_can_not_order);

		}
	}

}
