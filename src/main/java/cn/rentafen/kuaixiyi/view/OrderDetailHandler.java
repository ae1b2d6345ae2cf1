/*
 * Fills the already-ordered activity from the order-detail response: prices, dates, both parties,
 * payment, ratings and the price items. It then redraws the item list and the status views from
 * orderState. The data string has its first and last characters dropped before it is parsed as a
 * single object. Every field is read with a strict getter, so a missing key throws JSONException.
 * That leaves the activity partly filled and only dismisses the progress dialog. An empty data
 * string skips all of it.
 */
package cn.rentafen.kuaixiyi.view;

import cn.rentafen.kuaixiyi.bean.OrderState;
import cn.rentafen.kuaixiyi.bean.PriceItem;
import cn.rentafen.kuaixiyi.http.HttpCallback;
import cn.rentafen.kuaixiyi.util.AppUtils;
import cn.rentafen.kuaixiyi.util.BinaryEncoder;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

class OrderDetailHandler implements HttpCallback {
    final CopyOfAlreadyOrderActivity activity;

    OrderDetailHandler(CopyOfAlreadyOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable call, int statusCode, String content) {
    }

    @Override
    public void onSuccess(String content) {
        try {
            JSONObject obj = new JSONObject(content);
            if (obj != null) {
                String data = obj.getString("data");
                if (!data.equals("")) {
                    OrderState orderState = new OrderState();
                    // strip the outer delimiters around the order object
                    JSONObject result = new JSONObject(data.substring(1, data.length() - 1));
                    // totalAmount and paidTotal both start at price; CouponCheckListener later
                    // works from totalAmount.
                    this.activity.totalAmount = result.getDouble("price");
                    this.activity.paidTotal = result.getDouble("price");
                    this.activity.orderDate = result.getString("orderDate");
                    Calendar cal = Calendar.getInstance();
                    // The current time is formatted in the same yyyy-MM-dd HH:mm:ss pattern, so
                    // both times go through AppUtils.getTimeMillis: the order date with true and
                    // now with false.
                    String nowDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal.getTime());
                    this.activity.deadlineMillis = AppUtils.getTimeMillis(this.activity.orderDate, true);
                    this.activity.nowMillis = AppUtils.getTimeMillis(nowDate, false);
                    // orderState is the value both redraws below receive.
                    this.activity.orderState = result.getInt("orderState");
                    this.activity.userOrderNo = result.getString("userOrderNo");
                    this.activity.userAddress = result.getString("uAddress");
                    this.activity.merchantName = result.getString("mName");
                    this.activity.shopId = result.getString("shopId");
                    this.activity.merchantAddress = result.getString("mAddress");
                    this.activity.payment = result.getInt("payment");
                    // paymentText is derived from the integer "payment", so payment must be set
                    // first.
                    this.activity.paymentText = BinaryEncoder.encode(this.activity.payment);
                    this.activity.remark = result.getString("remark");
                    this.activity.userName = result.getString("username");
                    this.activity.discountFactor = result.getDouble("discount");
                    this.activity.commentValue = result.getString("pl_content");
                    this.activity.orderType = result.getInt("orderType");
                    this.activity.expeditedFee = result.getDouble("expeditedFee");
                    this.activity.attitudeLevel = result.getInt("service_attitude_level");
                    this.activity.qualityLevel = result.getInt("service_quality_level");
                    this.activity.speedLevel = result.getInt("service_speed_level");
                    orderState.setPrice(result.getDouble("originalPrice"));
                    this.activity.priceItems = new ArrayList<>();
                    // The empty list created just above is replaced at once by fastjson's parse of
                    // the "items" string into PriceItem objects.
                    this.activity.priceItems = JSON.parseArray(result.getString("items"), PriceItem.class);
                    orderState.setItems(this.activity.priceItems);
                    // The items are drawn first, then the status views; both calls take the
                    // integer state set above.
                    this.activity.showPriceItems(this.activity.orderState);
                    this.activity.updateOrderStatus(this.activity.orderState);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // In this handler the progress dialog is dismissed only on the parse-error path.
            DialogUtil.dismissProgress();
        }
    }
}
