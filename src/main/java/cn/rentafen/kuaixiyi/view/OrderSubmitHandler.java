/*
 * Handles the order-creation response for the order-info activity and chains a second request onto
 * it. ret -2 shows a toast asking the user to set a default address. ret "0" stores the new
 * order's id, number and date in static MyApplication fields. It then posts a state change to "1"
 * for that order, and OrderResultHandler handles that reply. Any other ret shows a retry toast.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

class OrderSubmitHandler implements HttpCallback {
    final CopyOfOrderInfoActivity1 activity;

    OrderSubmitHandler(CopyOfOrderInfoActivity1 activity) {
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
            // ret is read as an int here and as a string below; a non-numeric ret throws
            // JSONException and ends in the catch.
            if (jObj.getInt("ret") == -2) {
                Toast.makeText(this.activity, "请设置默认地址", Toast.LENGTH_SHORT).show();
            } else if (jObj != null) {
                String ret = jObj.getString("ret");
                if (ret.equals("0")) {
                    String data = jObj.getString("data");
                    // data is itself a JSON string and is parsed a second time to reach the id
                    // fields.
                    JSONObject idList = new JSONObject(data);
                    String orderId = idList.getString("userOrderId");
                    String orderNo = idList.getString("userOrderNo");
                    MyApplication.orderId = orderId;
                    MyApplication.orderNo = orderNo;
                    MyApplication.orderDate = idList.getString("orderDate");
                    // activity.info is overwritten with the state-update URL that the post below
                    // uses.
                    this.activity.info = ServerConfig.baseUrl + "order/userUodateState.do?";
                    AjaxParams ajaxParams = new AjaxParams();
                    // The user id comes from prefs and is an empty string when no userid is
                    // stored.
                    ajaxParams.put("userId", this.activity.prefs.getString("userid", ""));
                    ajaxParams.put("orderId", orderId);
                    ajaxParams.put("state", "1");
                    // The shop alias comes from the static MyApplication.shopId.
                    ajaxParams.put("shopAlias", MyApplication.shopId);
                    MyApplication.getCache().post(this.activity, this.activity.info, ajaxParams, new OrderResultHandler(this));
                } else {
                    Toast.makeText(this.activity, "请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
