/*
 * Parses the coupon-list response and appends each coupon whose "avalible" value is 1 to
 * activity.couponList, then redraws the order status. Each entry maps c_Id to total, cash_coupon
 * to level and avalible to index. When ret is "0" but data is empty it returns without redrawing.
 * When ret is anything else it still redraws. Failures are ignored and parse errors are only
 * printed.
 */
package cn.rentafen.kuaixiyi.view;

import cn.rentafen.kuaixiyi.bean2.RegionInfo;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CouponListHandler implements HttpCallback {
    final CopyOfAlreadyOrderActivity activity;

    CouponListHandler(CopyOfAlreadyOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable call, int statusCode, String content) {
    }

    @Override
    public void onSuccess(String content) {
        try {
            JSONObject jObj = new JSONObject(content);
            if (jObj != null) {
                String ret = jObj.getString("ret");
                if (ret.equals("0")) {
                    JSONArray jArry = jObj.getJSONArray("data");
                    // An empty array returns at once and skips the updateOrderStatus call below.
                    if (jArry.length() != 0) {
                        for (int i = 0; i < jArry.length(); ++i) {
                            RegionInfo coupon = new RegionInfo();
                            coupon.setTotal(jArry.getJSONObject(i).getInt("c_Id"));
                            coupon.setLevel(jArry.getJSONObject(i).getInt("cash_coupon"));
                            coupon.setIndex(jArry.getJSONObject(i).getInt("avalible"));
                            if (jArry.getJSONObject(i).getInt("avalible") == 1) {
                                // Entries are appended; the list is not cleared here.
                                this.activity.couponList.add(coupon);
                            }
                        }
                    } else {
                        return;
                    }
                }
                // Also reached when ret is not "0", so the status is redrawn with whatever coupons
                // are already held.
                this.activity.updateOrderStatus(this.activity.orderState);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
