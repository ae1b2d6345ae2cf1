/*
 * Reacts to picking a preset recharge amount: it marks the row selected, copies the amount into
 * the amount field, sets payType to 1, clears the exchange code field and hides the keyboard.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

/**
 * 充值列表点击
 * 
 */
class RechargeItemClickListener implements AdapterView.OnItemClickListener {

	private final RecharCenterActivity activity;

	RechargeItemClickListener(RecharCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		activity.amountAdapter.setSelected(position);
		activity.amountAdapter.notifyDataSetChanged();
		// Appending "" turns the number into text; position must be a valid index into
		// rechargeAmounts.
		activity.amountEdit.setText(activity.rechargeAmounts[position] + "");
		activity.payType = 1;
		activity.exchangeCodeEdit.setText("");
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			try {
				// getCurrentFocus is null when nothing has focus; the empty catch absorbs that
				// exception so the tap still completes.
				imm.hideSoftInputFromWindow(activity.getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
			}
		}
	}
}
