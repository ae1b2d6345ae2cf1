package cn.rentafen.kuaixiyi.util;

import android.app.Activity;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.bean2.OrderDetail;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the merchant search reply for searchMerchants. On ret "0" with entries, each entry
 * becomes an OrderDetail mapped as in MerchantRefreshCallback and is appended to the caller's
 * list. The whole list is then reported once with the last dist. An empty result or a non-zero ret
 * only shows a toast and does not call the listener. JSON errors are only logged.
 */
class MerchantSearchCallback implements HttpCallback {
	private final Activity activity;
	private final DecimalFormat format;
	private final List merchants;
	private final DataCallback listener;

	MerchantSearchCallback(Activity activity, DecimalFormat format, List merchants, DataCallback listener) {
		this.activity = activity;
		this.format = format;
		this.merchants = merchants;
		this.listener = listener;
	}

	@Override
	public void onSuccess(String response) {
		if (response != null) {
			try {
				final JSONObject object = new JSONObject(response);
				if (object != null) {
					// A reply without ret throws JSONException and lands in the catch below.
					if (object.getString("ret").equals("0")) {
						final JSONArray jsonArray = object
								.getJSONArray("data");
						if (jsonArray.length() != 0) {
							// A missing required field throws mid-loop; entries added before it
							// stay in merchants, but the listener is not called.
							for (int i = 0; i < jsonArray.length(); i++) {
								final OrderDetail orderDetail = new OrderDetail();
								orderDetail.setPayMethod(jsonArray
										.getJSONObject(i).getString("shopName"));
								orderDetail.setRemark(jsonArray
										.getJSONObject(i).getString("orderNum"));
								final String starLevel = jsonArray
										.getJSONObject(i).getString("starLevel");
								final String openTime = jsonArray
										.getJSONObject(i).getString("opentime");
								final String closeTime = jsonArray
										.getJSONObject(i).getString(
												"closetime");
								// Rounded through the shared "#.0" format, e.g. 4.25 becomes 4.2.
								// A null or non-numeric starLevel counts as unrated (0).
								double stars = 0;
								try {
									stars = Double.valueOf(starLevel);
								} catch (NumberFormatException e) {
								}
								final String roundedText = format.format(stars);
								Float rounded = Float.valueOf(roundedText);
								orderDetail
										.setReceiver(openTime);
								orderDetail
										.setAddress(closeTime);
								orderDetail.setWeight(rounded);
								orderDetail.setCount(jsonArray
										.getJSONObject(i).getInt("ifsc"));
								orderDetail.setPhone(jsonArray.getJSONObject(
										i).getString("shopId"));
								orderDetail.setSubtitle(jsonArray
										.getJSONObject(i).getString(
												"hugeBenefits"));
								orderDetail.setTitle(jsonArray
										.getJSONObject(i).getString(
												"singleActivitName"));
								orderDetail.setNote(jsonArray.getJSONObject(
										i).getString("partialDiscount"));
								// address is optional: a missing key leaves it empty instead of
								// aborting the entry.
								String address = "";
								try {
									address = jsonArray
											.getJSONObject(i).getString(
													"address");
								} catch (Exception e) {
								}
								orderDetail.setSize(address);
								orderDetail.setTag(jsonArray.getJSONObject(
										i).getString("distString"));
								orderDetail.setCreateTime(jsonArray
										.getJSONObject(i).getString("dist"));
								orderDetail.setOrderNo(jsonArray
										.getJSONObject(i).getString("shopPic"));
								orderDetail.setState(jsonArray.getJSONObject(
										i).getInt("distance"));

								// Overwritten for each entry, so the listener gets the last
								// entry's dist.
								MerchantHelper.currentDist = jsonArray
										.getJSONObject(i).getString(
												"dist");

								// The list is not cleared first, so entries already in merchants
								// stay ahead of the search results.
								merchants.add(orderDetail);
							}
							listener.onResult(merchants, MerchantHelper.currentDist);
						} else {
							Toast.makeText(activity, "没有搜索到商家", Toast.LENGTH_LONG)
									.show();
						}
					} else {
						Toast.makeText(activity, "请稍后再试", Toast.LENGTH_SHORT).show();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onFailure(Throwable throwable, int code, String msg) {
	}

}
