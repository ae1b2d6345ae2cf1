/*
 * Parses the recharge record reply and fills the dialog's list. When ret is "0", each entry of
 * data becomes a row appended to dialog.rechargeRecords, and a new SimpleAdapter is set on
 * dialog.listView; any other ret shows a toast. Malformed JSON or a missing key stops parsing, and
 * the exception is only logged.
 */
package cn.rentafen.kuaixiyi.myview;

import android.widget.SimpleAdapter;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家充值记录回调
 * 
 */
class RechargeRecordCallback implements HttpCallback {

	private final RechargeRecordDialog dialog;

	RechargeRecordCallback(RechargeRecordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(String t) {
		try {
			JSONObject jsonObject = new JSONObject(t);
			if (jsonObject != null) {
				// getString throws if ret is missing, which lands in the catch below.
				String code = jsonObject.getString("ret");
				if (code.equals("0")) {
					JSONArray array = jsonObject.getJSONArray("data");
					// One row per record: its date and "充<pay_amount>送<extra_amount>".
					for (int i = 0; i < array.length(); i++) {
						Map<String, String> row = new HashMap<String, String>();
						row.put("create_date", array.getJSONObject(i).getString("create_date"));
						row.put("text", "充" + array.getJSONObject(i).getString("pay_amount")
								+ "送" + array.getJSONObject(i).getString("extra_amount"));
						// Rows are appended, so a second reply adds to the earlier rows rather
						// than replacing them; if a key is missing partway, the rows already added
						// stay but no adapter is set.
						dialog.rechargeRecords.add(row);
					}
					dialog.listView.setAdapter(new SimpleAdapter(dialog.context,
							dialog.rechargeRecords, R.layout.payed_history_item,
							new String[] { "create_date", "text" },
							new int[] { R.id.recharge_history_date, R.id.expand_history_text }));
				} else {
					Toast.makeText(dialog.context, "稍后再试", Toast.LENGTH_SHORT).show();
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
