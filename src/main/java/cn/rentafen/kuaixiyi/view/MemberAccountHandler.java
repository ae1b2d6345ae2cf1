/*
 * Reads the member's account list and fills the order activity's payment rows from it. flag 1
 * shows cashLayout and stores walletAccountId and walletBalance. flag 2 shows balanceLayout and
 * stores discountRate, cardBalance and cardAccountId. flag 8 shows cardLayout and stores
 * bankAccountId and bankBalance. Other flags are skipped. These ids and balances are the values
 * PayClickListener later sends with a member payment. A ret other than "0" shows a retry toast,
 * and a network failure does nothing.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.http.HttpCallback;
import cn.rentafen.kuaixiyi.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MemberAccountHandler implements HttpCallback {
    final CopyOfAlreadyOrderActivity activity;

    MemberAccountHandler(CopyOfAlreadyOrderActivity activity) {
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
                    int i = 0;
                    // When two entries share a flag, the later entry overwrites the earlier one's
                    // fields.
                    while (i < jArry.length()) {
                        int flag = jArry.getJSONObject(i).getInt("flag");
                        if (flag == 1) {
                            this.activity.cashLayout.setVisibility(View.VISIBLE);
                            this.activity.walletAccountId = jArry.getJSONObject(i).getString("member_account_Id");
                            this.activity.walletBalance = jArry.getJSONObject(i).getDouble("amount");
                            String label = "返现卡余额(" + this.activity.walletBalance + ")";
                            // The full label and the balance as a string are passed together, so
                            // the balance part is drawn in text_yellow inside the label.
                            AppUtils.highlightText(this.activity, label, this.activity.walletBalance + "", this.activity.balanceText, R.color.text_yellow);
                        } else if (flag == 2) {
                            this.activity.balanceLayout.setVisibility(View.VISIBLE);
                            this.activity.discountRate = jArry.getJSONObject(i).getDouble("discount");
                            // Example: a discount of 0.85 times 10 gives 8.5, which priceFormat
                            // formats before "折" is appended.
                            this.activity.discountRateText.setText(this.activity.priceFormat.format(this.activity.discountRate * 10.0) + "折");
                            this.activity.cardBalance = jArry.getJSONObject(i).getDouble("amount");
                            this.activity.cardAccountId = jArry.getJSONObject(i).getString("member_account_Id");
                            String label = "折扣卡余额(" + this.activity.cardBalance + ")";
                            AppUtils.highlightText(this.activity, label, this.activity.cardBalance + "", this.activity.discountText, R.color.text_yellow);
                        } else if (flag == 8) {
                            this.activity.cardLayout.setVisibility(View.VISIBLE);
                            this.activity.bankAccountId = jArry.getJSONObject(i).getString("member_account_Id");
                            this.activity.bankBalance = jArry.getJSONObject(i).getDouble("amount");
                            String label = "官方卡余额(" + this.activity.bankBalance + ")";
                            AppUtils.highlightText(this.activity, label, this.activity.bankBalance + "", this.activity.bankBalanceText, R.color.text_yellow);
                        }
                        ++i;
                    }
                    // Returning here keeps the retry toast for the non-"0" path only.
                    return;
                }
                Toast.makeText(this.activity, "稍后再试", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
