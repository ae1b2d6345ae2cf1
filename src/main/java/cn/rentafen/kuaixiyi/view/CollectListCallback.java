package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.adapter.ShopAdapter2;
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

  @Override
  public void onFailure(Throwable t, int errorNo, String strMsg) {
  }

  @Override
  public void onSuccess(String t) {

    try {
      JSONObject object = new JSONObject(t);
      JSONArray jsonArray;
      if (object == null)
        return;
      String ret = object.getString("ret");
      // "0" carries a data array and "-1" means no favourites. Any other ret value changes
      // nothing.
      if (ret.equals("0")) {
        jsonArray = object.getJSONArray("data");
        String data = object.getString("data");
        // The same data is parsed twice. SCInfo objects feed the adapter and OrderDetail objects
        // serve clicks, and both keep array order so positions line up.
        activity.items = JSON.parseArray(data, SCInfo.class);
        activity.collectAdapter = new ShopAdapter2(activity, activity.items);
        activity.collectList.setAdapter(activity.collectAdapter);
        // collected is rebuilt only when the array is non-empty.
        if (jsonArray.length() != 0) {
          if (activity.collected.size() > 0)
            activity.collected.clear();
          for (int i = 0; i < jsonArray.length(); i++) {
            OrderDetail mOrderDetail = new OrderDetail();
            // Any missing key throws JSONException, which ends the loop. Entries already added
            // stay in collected.
            mOrderDetail.setPayMethod(jsonArray.getJSONObject(i).getString(
                "shopName"));
            mOrderDetail.setRemark(jsonArray.getJSONObject(i).getString(
                "orderNum"));
            mOrderDetail
                .setWeight((float) jsonArray.getJSONObject(i).getDouble(
                    "starLevel"));
            mOrderDetail.setPhone(jsonArray.getJSONObject(i).getString("shopId"));
            mOrderDetail.setPayStatus(jsonArray.getJSONObject(i).getString(
                "address"));
            mOrderDetail.setCreateTime(jsonArray.getJSONObject(i).getString(
                "dist"));
            mOrderDetail.setOrderNo(jsonArray.getJSONObject(i).getString(
                "shopPic"));
            mOrderDetail.setReceiver(jsonArray.getJSONObject(i).getString(
                "opentime"));
            mOrderDetail.setAddress(jsonArray.getJSONObject(i).getString(
                "closetime"));
            mOrderDetail.setLevel(jsonArray.getJSONObject(i).getInt("distance"));
            mOrderDetail.setSize(jsonArray.getJSONObject(i).getString(
                "comment_count"));
            mOrderDetail.setSubtitle(jsonArray.getJSONObject(i).getString(
                "hugeBenefits"));
            mOrderDetail.setTitle(jsonArray.getJSONObject(i).getString(
                "singleActivitName"));
            mOrderDetail.setNote(jsonArray.getJSONObject(i).getString(
                "partialDiscount"));
            activity.collected.add(mOrderDetail);
          }
        }
      } else {
        if (ret.equals("-1")) {
          // Only items is cleared and redrawn here. collected is left as it was.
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
