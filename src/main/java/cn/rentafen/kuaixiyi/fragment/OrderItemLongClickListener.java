/*
 * On a long press, opens a delete dialog with the order list, adapter, pressed order id, user id
 * and list index.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.myview.OrderDeleteDialog;

class OrderItemLongClickListener implements OnItemLongClickListener {
	final OrderFragment fragment;

	OrderItemLongClickListener(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Uses the same one-row offset as a tap: position 3 maps to orderIds[2], and 2 is also the
		// index passed to the dialog.
		String orderId = (String) fragment.orderIds.get(position - 1);
		OrderDeleteDialog deleteOrderDialog = new OrderDeleteDialog(
				fragment.getActivity(), R.style.dialog, fragment.orders,
				fragment.adapter, orderId, fragment.userId, position - 1);
		deleteOrderDialog.show();
		// Returning true consumes the long press, so the ordinary item click does not also fire.
		return true;
	}
}
