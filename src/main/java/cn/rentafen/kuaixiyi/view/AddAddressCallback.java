/*
 * Handles the server reply after an address is added: on success it stores the new address id, the
 * entered name and the address in the activity's preferences, broadcasts an address-list refresh
 * and a search intent built from the form fields, then closes the activity. A nonzero ret only
 * shows a retry toast.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加地址回调
 * 
 */
class AddAddressCallback implements HttpCallback {

	private final AddAddressActivity activity;

	AddAddressCallback(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		try {
			JSONObject jsonObject = new JSONObject(t);
			if (jsonObject != null) {
				// Only ret "0" counts as success; the success toast appears before data is parsed,
				// so a malformed data field still shows it but skips everything below.
				if (jsonObject.getString("ret").equals("0")) {
					Toast.makeText(activity, "添加成功地址成功", Toast.LENGTH_SHORT)
							.show();
					String info = jsonObject.getString("data");
					JSONObject object = new JSONObject(info);
					JSONArray array = object.getJSONArray("data");
					// The saved dzId comes from the last array element; with an empty array
					// nothing is saved and the activity stays open.
					if (array.length() != 0) {
						activity.prefsEditor = activity.prefs.edit();
						activity.prefsEditor.putString("dzId",
								array.getJSONObject(array.length() - 1)
										.getString("dzId"));
						activity.prefsEditor.putString("username",
								activity.nameInput.getText().toString());
						activity.prefsEditor.putString("default_address",
								activity.district
										+ activity.detailInput.getText()
												.toString());
						// commit writes synchronously, so the preferences hold the new values
						// before either broadcast goes out.
						activity.prefsEditor.commit();
						Intent intent = new Intent();
						activity.sendBroadcast(new Intent("action.refreshAddress.list"));
						intent.setAction("action.search");
						// With defaultCity "A", district "B" and detail "C", address is "ABC" and
						// mDetail is "BC".
						intent.putExtra("address", activity.defaultCity
								+ activity.district
								+ activity.detailInput.getText().toString());
						intent.putExtra("city", activity.defaultCity);
						intent.putExtra("mDetail", activity.district
								+ activity.detailInput.getText().toString());
						activity.sendBroadcast(intent);
						activity.finish();
						activity.overridePendingTransition(R.anim.push_in,
								R.anim.push_out);
					}
				} else {
					Toast.makeText(activity, "请稍后再试", Toast.LENGTH_SHORT).show();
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
