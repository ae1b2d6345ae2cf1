/*
 * Shows the user's recharge records at shops. Ret "0" fills the header and total texts, reveals
 * the record views, and turns each record into a MemberInfo shown through a ShopAdapter. Ret "-1"
 * sets a white background and reports that the user is not a shop member.
 */
package cn.rentafen.kuaixiyi.view;

import android.util.Log;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.ShopAdapter;
import cn.rentafen.kuaixiyi.http.HttpCallback;
import cn.rentafen.kuaixiyi.bean2.MemberInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值记录回调
 * 
 */
class RechargeRecordsCallback implements HttpCallback {

	private final RecharCenterActivity activity;

	RechargeRecordsCallback(RecharCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		try {
			JSONObject jsonObject = new JSONObject(t);
			if (jsonObject != null) {
				String num = jsonObject.getString("ret");
				Log.i("devlog","num="+num);
				if (num.equals("0")) {
					// lastRecharge and totalAmount are top-level fields beside data, not inside
					// it.
					activity.recordHeaderText.setText(jsonObject
							.getString("lastRecharge"));
					activity.recordTotalText.setText(jsonObject
							.getString("totalAmount"));
					// 动画
					TranslateAnimation translate = new TranslateAnimation(
							5000, 0, -750, 0);
					translate.setDuration(500);
					AnimationSet as = new AnimationSet(false);
					as.setFillAfter(true);
					as.addAnimation(translate);
					activity.recordLayout.setVisibility(View.VISIBLE);
					activity.recordHeaderText.setVisibility(View.VISIBLE);
					activity.recordTotalText.setVisibility(View.VISIBLE);
					String info = jsonObject.getString("data");
					// data is read as text and parsed again, which works whether the server sends
					// an object or a JSON string holding one.
					JSONObject dataObject = new JSONObject(info);
					JSONArray arr = dataObject.getJSONArray("records");
					for (int i = 0; i < arr.length(); i++) {
						MemberInfo member = new MemberInfo();
						// MemberInfo fields carry shop data: name holds dz_content, balance
						// star_level as a float, memberId shop_name, email shopPic, token userId
						// and nickname shopId.
						member.setName(arr.getJSONObject(i).getString(
								"dz_content"));
						member.setBalance((float) arr.getJSONObject(i)
								.getDouble("star_level"));
						member.setMemberId(arr.getJSONObject(i).getString(
								"shop_name"));
						member.setEmail(arr.getJSONObject(i).getString("shopPic"));
						member.setToken(arr.getJSONObject(i).getString("userId"));
						member.setNickname(arr.getJSONObject(i)
								.getString("shopId"));
						JSONArray accArr = arr.getJSONObject(i).getJSONArray(
								"accounts");
						// Account type 1 stores its amount in phone and sets vip; type 2 stores it
						// in avatar and sets verified. An amount of 50 becomes the text "50.0"
						// because getDouble is joined to a string. Other types are skipped.
						for (int j = 0; j < accArr.length(); j++) {
							int accountType = accArr.getJSONObject(j).getInt(
									"account_type");
							if (accountType == 1) {
								member.setPhone(""
										+ accArr.getJSONObject(j).getDouble(
												"amount"));
								member.setVip(true);
							}
							if (accountType == 2) {
								member.setAvatar(""
										+ accArr.getJSONObject(j).getDouble(
												"amount"));
								member.setVerified(true);
							}
						}
						// Each record is appended after any already in recordItems, and a new
						// ShopAdapter is set on recordList as each one is added.
						activity.recordItems.add(member);
						if (activity.recordItems.size() > 0) {
							ShopAdapter shopAdapter = new ShopAdapter(activity,
									activity.recordItems, activity.imageLoader);
							activity.recordList.setAdapter(shopAdapter);
						}
					}
				} else {
					if (num.equals("-1")) {
						activity.contentLayout.setBackgroundResource(R.color.white);
						Toast.makeText(activity, "您还不是商家会员", Toast.LENGTH_SHORT)
								.show();
					} else {
						Toast.makeText(activity, "稍后再试", Toast.LENGTH_SHORT).show();
					}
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
