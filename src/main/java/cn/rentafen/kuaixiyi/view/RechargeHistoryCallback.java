/*
 * Builds one row per recharge record from payed_history_item and appends it to
 * activity.expandLayout. Each row shows the record's creation date and a line describing the
 * amount.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值历史回调
 * 
 */
class RechargeHistoryCallback implements HttpCallback {

	private final RecharCenterActivity activity;

	RechargeHistoryCallback(RecharCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		try {
			JSONObject jsonObject = new JSONObject(t);
			if (jsonObject != null) {
				String num = jsonObject.getString("ret");
				if (num.equals("0")) {
					JSONArray array = jsonObject.getJSONArray("data");
					for (int i = 0; i < array.length(); i++) {
						// Inflated without a parent, then attached by addView below after any rows
						// already in expandLayout.
						RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater
								.from(activity).inflate(
										R.layout.payed_history_item, null);
						TextView dateText = (TextView) relativeLayout
								.findViewById(R.id.recharge_history_date);
						TextView textView = (TextView) relativeLayout
								.findViewById(R.id.expand_history_text);
						// getInt throws JSONException if flag is missing or not numeric, which
						// ends the loop with the earlier rows already added.
						int flag = array.getJSONObject(i).getInt("flag");
						String payAmount = array.getJSONObject(i)
								.getString("pay_amount");
						String extraAmount = array.getJSONObject(i).getString(
								"extra_amount");
						// Flag 8 shows pay_amount plus extra_amount as a bonus, so 100 and 10 read
						// as a 100 charge with 10 added. Flag 17 shows only pay_amount. Any other
						// flag keeps the layout's own text.
						if (flag == 8) {
							textView.setText("支付宝充" + payAmount + "送" + extraAmount);
						}
						if (flag == 17) {
							textView.setText("兑换码充" + payAmount);
						}
						dateText.setText(array.getJSONObject(i).getString(
								"create_date"));
						activity.expandLayout.addView(relativeLayout);
					}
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
