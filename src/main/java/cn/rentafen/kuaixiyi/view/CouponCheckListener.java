/*
 * Reacts to a coupon checkbox being toggled on the already-ordered activity. It keeps at most one
 * coupon checked, clears every payment-method box and recomputes the amount still to pay. The
 * box's view id is also its index into activity.couponList, so coupon boxes need ids 0 to size-1.
 * Checking a box adds that coupon's level to usedCouponAmount and unchecking subtracts it. The
 * remainder that results sets the bottom bar text and payableAmount, which PayClickListener reads
 * later.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class CouponCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final CheckBox checkBox;
    final CopyOfAlreadyOrderActivity activity;

    CouponCheckListener(CopyOfAlreadyOrderActivity activity, CheckBox checkBox) {
        super();
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = this.checkBox.getId();
        if (isChecked) {
            int i = 0;
            // A checked box reached here and given this listener gets an unchecked callback that
            // subtracts its level. Switching coupons therefore swaps amounts rather than stacking
            // them.
            while (i < this.activity.couponList.size()) {
                if (id != i) {
                    // findViewById(i) depends on the ids matching list positions; a position
                    // without a view comes back null.
                    CheckBox otherBox = (CheckBox) this.activity.findViewById(i);
                    otherBox.setChecked(false);
                }
                ++i;
            }
            // Set after the loop: unchecking the other boxes resets it to -1.
            this.activity.selectedCouponIndex = this.activity.couponList.get(id).getTotal();
            // Clearing every payment choice makes the user pick a method again against the new
            // remaining amount.
            this.activity.cashBox.setChecked(false);
            this.activity.alipayBox.setChecked(false);
            this.activity.balanceBox.setChecked(false);
            this.activity.cardBox.setChecked(false);
            this.activity.bankBox.setChecked(false);
            this.activity.selectedCouponValue = this.activity.couponList.get(this.checkBox.getId()).getLevel();
            // Example: total 50 and a coupon of level 10 gives usedCouponAmount 10 and
            // remainingAmount 40.
            this.activity.usedCouponAmount = this.activity.usedCouponAmount + this.activity.couponList.get(this.checkBox.getId()).getLevel();
            this.activity.hasCoupon = true;
        } else {
            this.activity.selectedCouponIndex = -1;
            this.activity.hasCoupon = false;
            this.activity.usedCouponAmount = this.activity.usedCouponAmount - this.activity.couponList.get(this.checkBox.getId()).getLevel();
            this.activity.cashBox.setChecked(false);
            this.activity.alipayBox.setChecked(false);
            this.activity.balanceBox.setChecked(false);
            this.activity.cardBox.setChecked(false);
            this.activity.bankBox.setChecked(false);
            this.activity.cashBox.setClickable(true);
            this.activity.selectedCouponValue = 0.0;
        }
        this.activity.alipayBox.setClickable(true);
        this.activity.bankBox.setClickable(true);
        // Example: total 30 with a coupon of level 30 leaves 0, which the branch below raises to
        // 0.01.
        this.activity.remainingAmount = this.activity.totalAmount - this.activity.usedCouponAmount;
        if (this.activity.remainingAmount <= 0.0) {
            // When the coupon covers the whole total, alipayBox is checked and locked, and
            // bankBox is cleared and locked.
            this.activity.remainingAmount = 0.01;
            this.activity.alipayBox.setChecked(true);
            this.activity.alipayBox.setClickable(false);
            this.activity.bankBox.setClickable(false);
            this.activity.bankBox.setChecked(false);
        }
        // The bar shows "还需支付" followed by the amount, for example 40.0. payableAmount copies that
        // same value, so after any coupon change it is at least 0.01.
        this.activity.bottomView.updateButtons(true, "", new StringBuilder("还需支付").append(this.activity.remainingAmount).toString());
        this.activity.payableAmount = this.activity.remainingAmount;
    }
}
