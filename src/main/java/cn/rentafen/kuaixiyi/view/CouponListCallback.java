/*
 * Builds CouponActivity's coupon list from a successful reply. Each JSON entry becomes a
 * RegionInfo object, and a new CouponAdapter is attached to the list view.
 */
package cn.rentafen.kuaixiyi.view;

import cn.rentafen.kuaixiyi.adapter.CouponAdapter;
import cn.rentafen.kuaixiyi.bean2.RegionInfo;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CouponListCallback implements HttpCallback {
	
	final CouponActivity activity;
	
	CouponListCallback(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		if (t != null) {
			try {

				JSONObject obj = new JSONObject(t);
				if (obj != null) {
					String ret = obj.getString("ret");
					if (ret.equals("0")) {

						JSONArray subjsonary = obj.getJSONArray("data");
						// An empty "data" array leaves the list and the adapter untouched.
						if (subjsonary.length() == 0) {

						} else {

							for (int i = 0; i < subjsonary.length(); i++) {
								// RegionInfo is used as a holder with this mapping: zipcode holds
								// modify_date, code the picture path, level the cash_coupon
								// amount, index the avalible value and label the valid text. Any
								// reader of these objects has to use the same mapping.
								RegionInfo regionInfo = new RegionInfo();
								regionInfo.setZipcode(subjsonary
										.getJSONObject(i).getString(
												"modify_date"));
								regionInfo.setCode(subjsonary.getJSONObject(i)
										.getString("coupon_pic_path"));
								regionInfo.setLevel(subjsonary.getJSONObject(i)
										.getInt("cash_coupon"));
								regionInfo.setIndex(subjsonary.getJSONObject(i)
										.getInt("avalible"));
								regionInfo.setLabel(subjsonary.getJSONObject(i)
										.getString("valid"));
								
								// Entries are appended to the existing couponList, so repeated
								// replies accumulate.
								activity.couponList.add(regionInfo);
							}
							activity.couponAdapter = new CouponAdapter(
									activity, activity.couponList, activity.imageLoader);
							activity.listView.setAdapter(activity.couponAdapter);

						}

					}

				}

			} catch (JSONException e) {

				e.printStackTrace();
			}
			
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		
	}

}
