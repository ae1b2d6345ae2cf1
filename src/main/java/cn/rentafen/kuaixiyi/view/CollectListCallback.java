/*
 * Handles the server reply for the user's collected shops and fills two lists that CollectActivity
 * keeps side by side. items is parsed with fastjson into SCInfo objects for a new
 * CollectShopAdapter. collected is a list of OrderDetail objects that CollectItemClickListener
 * reads by row position. A ret of "0" rebuilds the adapter and refills collected. A ret of "-1"
 * empties items and shows a toast. Other ret values are ignored.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.adapter.CollectShopAdapter;
import cn.rentafen.kuaixiyi.bean.SCInfo;
import cn.rentafen.kuaixiyi.bean2.OrderDetail;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CollectListCallback implements HttpCallback {
  final CollectActivity activity;

  CollectListCallback(CollectActivity activity) {
    this.activity = activity;
  }

  /**
   * Does nothing on failure, so the list keeps whatever it showed before.
   */
  @Override
  public void onFailure(Throwable t, int errorNo, String strMsg) {
  }

  @Override
  public void onSuccess(String t) {

    // A malformed body, or a missing ret or data key, throws JSONException. The exception is
    // caught at the end and only printed.
    try {
      JSONObject object = new JSONObject(t);
      JSONArray jsonArray;
      if (object == null)
        return;
      String ret = object.getString("ret");
      if (ret.equals("0")) {
        // data is read twice: as a JSONArray for the per-entry fields, and as a raw string for
        // fastjson. Both lists therefore come from the same array.
        jsonArray = object.getJSONArray("data");
        String data = object.getString("data");
        activity.items = JSON.parseArray(data, SCInfo.class);
        // A new adapter is built on each success rather than notifying the old one. The ret "-1"
        // branch notifies whichever adapter was last stored in this field.
        activity.collectAdapter = new CollectShopAdapter(activity, activity.items);
        activity.collectList.setAdapter(activity.collectAdapter);
        // When the array is empty, collected is not cleared, while items is replaced by the parsed
        // empty list.
        if (jsonArray.length() != 0) {
          if (activity.collected.size() > 0)
            activity.collected.clear();
          for (int i = 0; i < jsonArray.length(); i++) {
            OrderDetail mOrderDetail = new OrderDetail();
            // A missing key gives an empty value, so every entry reaches collected and its
            // positions line up with items.
            mOrderDetail.setPayMethod(jsonArray.getJSONObject(i).optString(
                "shopName"));
            mOrderDetail.setRemark(jsonArray.getJSONObject(i).optString(
                "orderNum"));
            // optDouble returns NaN for a missing starLevel, and the cast keeps it as a float NaN.
            mOrderDetail
                .setWeight((float) jsonArray.getJSONObject(i).optDouble(
                    "starLevel"));
            mOrderDetail.setPhone(jsonArray.getJSONObject(i).optString("shopId"));
            mOrderDetail.setPayStatus(jsonArray.getJSONObject(i).optString(
                "address"));
            mOrderDetail.setCreateTime(jsonArray.getJSONObject(i).optString(
                "dist"));
            mOrderDetail.setOrderNo(jsonArray.getJSONObject(i).optString(
                "shopPic"));
            mOrderDetail.setReceiver(jsonArray.getJSONObject(i).optString(
                "opentime"));
            mOrderDetail.setAddress(jsonArray.getJSONObject(i).optString(
                "closetime"));
            // optInt returns 0 when distance is absent or not numeric.
            mOrderDetail.setLevel(jsonArray.getJSONObject(i).optInt("distance"));
            mOrderDetail.setSize(jsonArray.getJSONObject(i).optString(
                "comment_count"));
            mOrderDetail.setSubtitle(jsonArray.getJSONObject(i).optString(
                "hugeBenefits"));
            mOrderDetail.setTitle(jsonArray.getJSONObject(i).optString(
                "singleActivitName"));
            mOrderDetail.setNote(jsonArray.getJSONObject(i).optString(
                "partialDiscount"));
            activity.collected.add(mOrderDetail);
          }
        }
      } else {
        if (ret.equals("-1")) {
          // items is cleared in place, and the existing adapter, if any, is notified. No new
          // adapter is set on this path.
          if (activity.items.size() > 0)
            activity.items.clear();
          if (activity.collectAdapter != null) {
            activity.collectAdapter.notifyDataSetChanged();
          }
          Toast.makeText(activity, "您还没有收藏哦~", Toast.LENGTH_SHORT).show();
        }
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
