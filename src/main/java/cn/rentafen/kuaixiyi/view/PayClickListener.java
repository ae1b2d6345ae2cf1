/*
 * Runs the pay button of the already-ordered activity. It picks a payment route from the checked
 * boxes and from amounts left on the activity by CouponCheckListener and MemberAccountHandler.
 * With payableAmount above zero, cashBox goes to PayManager.payByCash and wechatBox starts a
 * PrepayTask unless a coupon is selected. In that case, member boxes reach
 * PayManager.startPaymentWithDetails only when alipayBox is also checked. With payableAmount at
 * zero or below, member boxes go to PayManager.payByMemberAccount. cashBox is tested before
 * wechatBox, and among member boxes the last checked in balance, card, bank order sets the type
 * code.
 */
package cn.rentafen.kuaixiyi.view;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.util.AppUtils;
import cn.rentafen.kuaixiyi.util.PayManager;

class PayClickListener implements View.OnClickListener {
    final CopyOfAlreadyOrderActivity activity;

    PayClickListener(CopyOfAlreadyOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // CouponCheckListener never leaves payableAmount below 0.01, so after any coupon change
        // this branch is the one taken.
        if (this.activity.payableAmount > 0.0) {
            // Without alipayBox, the member boxes only show a toast. "Choose a method" shows when
            // none is checked and "insufficient balance" otherwise. No request is sent.
            if (!this.activity.alipayBox.isChecked()) {
                if (this.activity.cashBox.isChecked()) {
                    // Cash sends totalAmount as a string; for example 50.0 becomes "50.0".
                    PayManager.payByCash(this.activity, this.activity.prefs.getString("userid", ""), this.activity.orderId, "" + this.activity.totalAmount, this.activity.shopId);
                } else if (this.activity.wechatBox.isChecked()) {
                    // With a coupon selected, the WeChat branch starts no prepay task and says so.
                    if (!this.activity.hasCoupon) {
                        Log.i("lihe", new StringBuilder("微信选中111111==").append(this.activity.totalAmount).toString());
                        new PrepayTask(this.activity).execute(new Void[0]);
                    } else {
                        Log.i("lihe", new StringBuilder("优惠券选中==").append(this.activity.totalAmount).toString());
                        Toast.makeText(this.activity.getApplicationContext(), "微信支付暂不能使用优惠券", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Each later check overrides the earlier ones; with cardBox and bankBox both
                    // checked the code ends as 8.
                    int memberTypeCode = -1;
                    if (this.activity.balanceBox.isChecked()) {
                        memberTypeCode = 1;
                    }
                    if (this.activity.cardBox.isChecked()) {
                        memberTypeCode = 2;
                    }
                    if (this.activity.bankBox.isChecked()) {
                        memberTypeCode = 8;
                    }
                    if (memberTypeCode == -1) {
                        Toast.makeText(this.activity.getApplicationContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this.activity.getApplicationContext(), "余额不足", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (this.activity.cashBox.isChecked()) {
                PayManager.payByCash(this.activity, this.activity.prefs.getString("userid", ""), this.activity.orderId, "" + this.activity.totalAmount, this.activity.shopId);
            } else if (this.activity.wechatBox.isChecked()) {
                if (!this.activity.hasCoupon) {
                    Log.i("lihe", new StringBuilder("微信选中222222==").append(this.activity.totalAmount).toString());
                    new PrepayTask(this.activity).execute(new Void[0]);
                } else {
                    Log.i("lihe", new StringBuilder("优惠券选中==").append(this.activity.totalAmount).toString());
                    Toast.makeText(this.activity.getApplicationContext(), "微信支付暂不能使用优惠券", Toast.LENGTH_SHORT).show();
                }
            } else {
                // targetMemberAccount takes the wallet or card account id and secondaryMemberId
                // takes the bank id. A bank choice can therefore travel alongside a wallet or card
                // choice, while memberTypeCode keeps only the last match.
                int memberTypeCode = -1;
                String targetMemberAccount = "";
                String secondaryMemberId = "";
                if (this.activity.balanceBox.isChecked()) {
                    memberTypeCode = 1;
                    targetMemberAccount = this.activity.walletAccountId;
                    // cardDeducted carries either walletPayAmount or cardPayAmount, depending on
                    // which box is checked.
                    this.activity.cardDeducted = this.activity.walletPayAmount;
                }
                if (this.activity.cardBox.isChecked()) {
                    memberTypeCode = 2;
                    targetMemberAccount = this.activity.cardAccountId;
                    this.activity.cardDeducted = this.activity.cardPayAmount;
                }
                if (this.activity.bankBox.isChecked()) {
                    memberTypeCode = 8;
                    secondaryMemberId = this.activity.bankAccountId;
                    this.activity.bankDeducted = this.activity.bankPayAmount;
                }
                if (this.activity.balanceBox.isChecked()) {
                    targetMemberAccount = this.activity.walletAccountId;
                    this.activity.cardDeducted = this.activity.walletPayAmount;
                    memberTypeCode = 1;
                }
                if (this.activity.cardBox.isChecked()) {
                    targetMemberAccount = this.activity.cardAccountId;
                    this.activity.cardDeducted = this.activity.cardPayAmount;
                    memberTypeCode = 2;
                }
                if (this.activity.bankBox.isChecked()) {
                    secondaryMemberId = this.activity.bankAccountId;
                    this.activity.bankDeducted = this.activity.bankPayAmount;
                    memberTypeCode = 8;
                }
                // The coupon fields are sent as strings; after a coupon is unchecked they are "-1"
                // and "0.0".
                PayManager.startPaymentWithDetails(this.activity, this.activity.handler, 1, this.activity.orderId, "" + this.activity.selectedCouponIndex, this.activity.payableAmount, "" + this.activity.selectedCouponValue, this.activity.totalAmount, this.activity.shopId, this.activity.prefs.getString("userid", ""), targetMemberAccount, "" + this.activity.cardDeducted, secondaryMemberId, "" + this.activity.bankDeducted, memberTypeCode);
            }
        } else {
            int memberTypeCode = -1;
            String targetMemberAccount = "";
            String secondaryMemberId = "";
            // actualPrice stays the full total unless cardBox applies the discount below.
            double actualPrice = this.activity.totalAmount;
            if (this.activity.balanceBox.isChecked()) {
                memberTypeCode = 1;
                targetMemberAccount = this.activity.walletAccountId;
                this.activity.cardDeducted = this.activity.walletPayAmount;
            }
            if (this.activity.cardBox.isChecked()) {
                memberTypeCode = 2;
                targetMemberAccount = this.activity.cardAccountId;
                this.activity.cardDeducted = this.activity.cardPayAmount;
                // Example: 33.33 × 0.85 = 28.3305, which is rounded to 2 places (28.33) and parsed
                // back into a double.
                actualPrice = Double.valueOf(AppUtils.roundToScale("" + this.activity.totalAmount * this.activity.discountRate, 2));
            }
            if (this.activity.bankBox.isChecked()) {
                memberTypeCode = 8;
                secondaryMemberId = this.activity.bankAccountId;
                this.activity.bankDeducted = this.activity.bankPayAmount;
            }
            if (memberTypeCode != -1) {
                // This route sends usedCouponAmount as the coupon amount, along with actualPrice.
                PayManager.payByMemberAccount(this.activity, this.activity.handler, this.activity.prefs.getString("userid", ""), this.activity.shopId, this.activity.orderId, memberTypeCode, targetMemberAccount, "" + this.activity.cardDeducted, secondaryMemberId, "" + this.activity.bankDeducted, "" + this.activity.selectedCouponIndex, "" + this.activity.usedCouponAmount, actualPrice);
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
