/*
 * Parses the merchant list reply for loadMerchantList. On ret "0" each data entry becomes an
 * OrderDetail, with reply fields mapped onto OrderDetail setters. With isRefresh true the items
 * are appended to the caller's list, which is reported once, stored in HomeFragment.shopList and
 * announced by a broadcast. With it false each item goes to the listener as soon as it is parsed.
 * Other ret values show a retry toast, and JSON errors are only logged.
 */
package cn.rentafen.kuaixiyi.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.bean2.OrderDetail;
import cn.rentafen.kuaixiyi.fragment.HomeFragment;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MerchantRefreshCallback implements HttpCallback{
	private final boolean isRefresh;
	private final Activity activity;
	private final DataCallback listener;
	private final DecimalFormat format;
	private final List merchants;
	MerchantRefreshCallback(boolean isRefresh,Activity activity,DataCallback listener,DecimalFormat format,List merchants){
		this.isRefresh = isRefresh;
		this.activity = activity;
		this.listener = listener;
		this.format = format;
		this.merchants = merchants;
	}
	@Override
	public void onSuccess(String response) {
		// A null reply returns without calling the listener.
		if (response != null) {
			try {
				final JSONObject object = new JSONObject(response);
				if(object!=null){
					if(object.getString("ret").equals("0")){
						final JSONArray jsonArray = object
								.getJSONArray("data");
						if (jsonArray.length() != 0) {
							for (int i = 0; i < jsonArray.length(); i++) {
								// A missing required field throws JSONException, ending the loop;
								// items handled before it stay in merchants or are already
								// reported, and the rest are dropped.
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
										.getJSONObject(i)
										.getString("closetime");
								// A null or non-numeric starLevel counts as unrated (0).
								double stars = 0;
								try {
									stars = Double.valueOf(starLevel);
								} catch (NumberFormatException e) {
								}
								final String roundedText = format.format(stars);
								// For example starLevel "3.75" formats to "3.8" and becomes 3.8f.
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
								// aborting the item.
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

								// Overwritten for each item, so after the loop it holds the last
								// item's dist, which is what the listener receives.
								MerchantHelper.currentDist = jsonArray
										.getJSONObject(i).getString(
												"dist");

								if (isRefresh) {
									merchants.add(orderDetail);
								} else {
									Log.i("devtag", "刷新时调用");
									listener.onResult(orderDetail,MerchantHelper.currentDist);
								}

							}
							if (isRefresh) {
								listener.onResult(merchants, MerchantHelper.currentDist);
								// The caller's list object itself is stored, so
								// HomeFragment.shopList and merchants are the same list.
								HomeFragment.shopList = merchants;
								
								final Intent intent = new Intent();
				    			// Receivers registered for action "11111" are told that the stored
				    			// list was replaced.
				    			intent.setAction("11111");
				    			activity.sendBroadcast(intent);
							}
						} else {
							if(isRefresh){
								Toast.makeText(activity,"没有搜索到商家", Toast.LENGTH_LONG).show();
							// An empty refresh result reaches the listener as a null item with the
							// previous currentDist.
							listener.onResult((OrderDetail)null, MerchantHelper.currentDist);
							}else {
							if(MerchantHelper.firstLoad){
								Toast.makeText(activity, "没有数据可加载", Toast.LENGTH_LONG).show();
								MerchantHelper.firstLoad = false;
							}
							}
						}
					}else{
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
