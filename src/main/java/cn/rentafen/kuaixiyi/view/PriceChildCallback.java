/*
 * Turns a price reply into ClosePrice rows and shows them through a fresh PriceAdapter. It extends
 * AjaxCallBack and dismisses the progress dialog on both success and failure.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.adapter.PriceAdapter;
import cn.rentafen.kuaixiyi.bean.ClosePrice;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载价格列表回调
 * 
 */
class PriceChildCallback extends AjaxCallBack<String> {

	private final PriceChildActivity activity;

	PriceChildCallback(PriceChildActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		// Dismissed before parsing, so a malformed reply cannot leave the dialog open.
		DialogUtil.dismissProgress();
		try {
			JSONObject jsonObject = new JSONObject(t);
			if (jsonObject != null) {
				if (jsonObject.getString("ret").equals("0")) {
					JSONArray array = jsonObject.getJSONArray("data");
					List<ClosePrice> list = new ArrayList<ClosePrice>();
					// A single record missing sName, discount, price, high or low throws
					// JSONException, so no adapter is set and the list keeps its previous
					// contents.
					for (int i = 0; i < array.length(); i++) {
						ClosePrice price = new ClosePrice();
						price.setSName(array.getJSONObject(i).getString("sName"));
						price.setDiscount(array.getJSONObject(i).getString(
								"discount"));
						price.setPrice(array.getJSONObject(i)
								.getString("price"));
						price.setHigh(array.getJSONObject(i)
								.getDouble("high"));
						price.setLow(array.getJSONObject(i)
								.getDouble("low"));
						list.add(price);
					}
					PriceAdapter priceAdapter = new PriceAdapter(activity, list);
					// A new list and adapter are built for each reply, so each load replaces the
					// displayed rows.
					activity.listView.setAdapter(priceAdapter);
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
		DialogUtil.dismissProgress();
		super.onFailure(t, errorNo, strMsg);
	}

}
