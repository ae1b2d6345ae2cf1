/*
 * Parses the price reply with fastjson into ClosePrice objects and, on the first load, groups them
 * by kind into activity.priceMap. That map backs a ClosePriceAdapter on the expandable list.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.adapter.ClosePriceAdapter;
import cn.rentafen.kuaixiyi.bean.ClosePrice;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取价格回调
 * 
 */
class PriceTableCallback implements HttpCallback {

	private final PriceTableActivity activity;

	PriceTableCallback(PriceTableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		try {
			JSONObject jsonObject = new JSONObject(t);
			if (jsonObject != null) {
				if (jsonObject.getString("ret").equals("0")) {
					List<ClosePrice> plist = JSON.parseArray(
							jsonObject.getString("data"), ClosePrice.class);
					// Grouping and adapter creation happen only while activity.adapter is null;
					// once it is set, later replies only call notifyDataSetChanged.
					if (activity.adapter == null) {
						// LinkedHashMap keeps groups in first-seen order: kinds A, B, A give {A:
						// [p1, p3], B: [p2]}.
						activity.priceMap = new LinkedHashMap<String, List<ClosePrice>>();
						List<ClosePrice> prices = null;
						for (ClosePrice price : plist) {
							String kind = price.getKind();
							if (activity.priceMap.containsKey(kind)) {
								prices = (List<ClosePrice>) activity.priceMap.get(kind);
								prices.add(price);
							} else {
								prices = new ArrayList<ClosePrice>();
								prices.add(price);
								activity.priceMap.put(kind, prices);
							}
						}
						activity.adapter = new ClosePriceAdapter(activity,
								activity.priceMap);
						activity.expandableListView
								.setAdapter(activity.adapter);
					} else {
						activity.adapter.notifyDataSetChanged();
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
