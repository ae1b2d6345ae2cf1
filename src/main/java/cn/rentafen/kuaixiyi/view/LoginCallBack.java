/*
 * Processes the login reply for LoginActivity. On "ret" "0" it reads a doubly nested data object,
 * saves the account, default address and address id to preferences, reloads the activity,
 * broadcasts an order refresh, may request a random coupon, and closes the screen. Otherwise it
 * toasts the server's message. The FinalHttp session cookies are stored globally first.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.bean.Address;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.impl.client.AbstractHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

class LoginCallBack extends AjaxCallBack {

	private final FinalHttp http;

	final LoginActivity activity;

	LoginCallBack(LoginActivity activity, FinalHttp http) {

		this.activity = activity;
		this.http = http;
	}

	@Override
	public void onSuccess(Object t) {
		// The library delivers the body as an Object, and it is treated as a String.
		handleLoginResponse((String) t);
	}

	public void handleLoginResponse(String response) {

		super.onSuccess(response);
		// The cookie store is saved before parsing, so it is kept even when the JSON below fails
		// to parse.
		MyApplication.cookieStore = ((AbstractHttpClient) http
				.getHttpClient()).getCookieStore();

		try {

			JSONObject obj = new JSONObject(response);
			if (obj == null) {

			} else {

				String ret = obj.getString("ret");
				
				// The progress dialog is dismissed on both branches and also in the catch.
				DialogUtil.dismissProgress();
				
				if (ret.equals("0")) {				

					// "data" wraps another JSON string whose own "data" holds alipayAccount,
					// addressId, list and if_coupon.
					String data = obj.getString("data");
					JSONObject dataObj = new JSONObject(data);
					String innerData = dataObj.getString("data");
					JSONObject innerObj = new JSONObject(innerData);
					String alipayAccount = innerObj.getString("alipayAccount");
					String default_address_id = innerObj
							.getString("addressId");
					String list = innerObj.getString("list");
					
					int ifCoupon = innerObj.getInt("if_coupon");
					List<Address> addresslist = JSONArray.parseArray(list,
							Address.class);
					String default_address = "";
					// The default address text is the district name plus the content of the
					// address whose DzId equals addressId. With no match it stays empty.
					for (Address address : addresslist) {
						if (default_address_id.equals(address.getDzId())) {
							default_address = address.getDistrictName()
									+ address.getDzContent();
							break;
						}
					}

					activity.prefsEditor = activity.prefs.edit();
					activity.prefsEditor.putString("userid", activity.phoneNumber);
					activity.prefsEditor.putString("account_apily",
							alipayAccount);
					activity.prefsEditor.putString("default_address", default_address);
					activity.prefsEditor.putString("addressId", default_address_id);
					
					activity.prefsEditor.commit();
					activity.loadData();

					Intent intent = new Intent();
					intent.setAction("action.refreshOrder");
					intent.putExtra("userId", activity.phoneNumber);
					activity.sendBroadcast(intent);

					if (ifCoupon == 1) {
						String url = ServerConfig.baseUrl
								+ "user/addCouponByRandom.do?";
						AjaxParams params = new AjaxParams();
						params.put("userId", activity.phoneNumber);

						// Passing this lets CashCouponCallback reach the activity to send its
						// broadcast.
						MyApplication.getCache().post(activity, url, params,
								new CashCouponCallback(this));

					}
					// The screen finishes right away and does not wait for the coupon reply.
					activity.finish();

				} else {

					String data = obj.getString("data");
					JSONObject object = new JSONObject(data);
					String msg = object.getString("msg");
					Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
							.show();

				}

			}

		} catch (JSONException e) {
			
			DialogUtil.dismissProgress();
			e.printStackTrace();
		}

	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
	}

}
