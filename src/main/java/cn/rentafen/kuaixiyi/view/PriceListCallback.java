/*
 * Loads a shop's price categories into ShowShopDetailActivity. Each record becomes a ClosePrice
 * added to mainTypes, its categoryId is also collected in priceItems, and a CategoryAdapter is
 * bound to mainTypeList. onSuccess casts the body to String and forwards it to parsePrices.
 * PriceItemClickListener indexes mainTypes by tapped position, so the list's order has to match
 * the adapter's.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.adapter.CategoryAdapter;
import cn.rentafen.kuaixiyi.bean.ClosePrice;

import java.util.Map;
import java.util.TreeMap;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PriceListCallback extends AjaxCallBack {

	final ShowShopDetailActivity activity;

	PriceListCallback(ShowShopDetailActivity activity) {
		this.activity = activity;
	}

	public void parsePrices(String t) {
		super.onSuccess(t);
		try {
			JSONObject object = new JSONObject(t);
			JSONArray jsonArray = null;
			if (object != null) {
				String ret = object.getString("ret");

				if (ret.equals("0")) {
					jsonArray = object.getJSONArray("data");
					Map<String, ClosePrice> priceMaps = new TreeMap<String, ClosePrice>();
					// mainTypes is cleared so that a repeat load replaces its contents, but
					// priceItems is not cleared here and keeps every earlier id.
					if (activity.mainTypes.size() > 0)
						activity.mainTypes.clear();
					priceMaps.clear();

					for (int i = 0; i < jsonArray.length(); i++) {
						ClosePrice price = new ClosePrice();

						price.setCategoryName(jsonArray.getJSONObject(i)
								.getString("categoryName"));
						price.setParentId(jsonArray.getJSONObject(i).getString(
								"parentId"));
						price.setCategoryId(jsonArray.getJSONObject(i)
								.getString("categoryId"));
						price.setActivitName(jsonArray.getJSONObject(i)
								.getString("activitName"));
						// getInt needs a numeric categoryId. A non-numeric id throws
						// JSONException, which ends the parse with mainTypes partly filled and no
						// new adapter set.
						activity.priceItems.add(jsonArray.getJSONObject(i)
								.getInt("categoryId"));

						activity.mainTypes.add(price);
					}

					CategoryAdapter adapter = new CategoryAdapter(activity,
							activity.mainTypes);
					activity.mainTypeList.setAdapter(adapter);

				}

				else {

					Toast.makeText(activity, "稍后再试", Toast.LENGTH_SHORT).show();

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();

		}

	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {

		cn.rentafen.kuaixiyi.util.DialogUtil.dismissProgress();

		super.onFailure(t, errorNo, strMsg);
	}

	@Override
	public void onSuccess(Object t) {
		parsePrices((String) t);
	}

}
