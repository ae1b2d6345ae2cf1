/*
 * Loads the user's addresses into AddressManager. The data array is mapped to Address objects with
 * fastjson, then bound to the list through an AddressAdapter that gets the list view's right-view
 * width. An AddressActionListener is attached to handle row actions.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.adapter.AddressAdapter;
import cn.rentafen.kuaixiyi.bean.Address;
import cn.rentafen.kuaixiyi.http.HttpCallback;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

class AddressListCallback implements HttpCallback {

	final AddressManager manager;

	AddressListCallback(AddressManager manager) {
		this.manager = manager;
	}

	@Override
	public void onSuccess(String t) {
		try {

			JSONObject object = new JSONObject(t);
			if (object != null) {
				String ret = object.getString("ret");

				if (ret.equals("0")) {

					String data = object.getString("data");
					manager.addresses = JSON
							.parseArray(data, Address.class);
					// The progress dialog is dismissed only on ret 0; other codes and parse errors
					// leave it as it was.
					DialogUtil.dismissProgress();

					if (manager.addresses != null) {
						manager.addressAdapter = new AddressAdapter(manager,
								manager.addresses, manager.listView
										.getRightViewWidth());
						manager.listView.setAdapter(manager.addressAdapter);
						if (manager.addressAdapter != null) {
							manager.addressAdapter
									.setListener(new AddressActionListener(
											this));
						}
					}

				} else {
					Toast.makeText(manager, "请稍后再试", Toast.LENGTH_SHORT).show();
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
