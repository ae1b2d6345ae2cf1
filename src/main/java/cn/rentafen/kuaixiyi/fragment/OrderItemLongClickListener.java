package cn.rentafen.kuaixiyi.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.myview.DeleteOrderDialog;

class OrderItemLongClickListener implements OnItemLongClickListener {
	final OrderFragment fragment;

	OrderItemLongClickListener(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		String id1 = (String) fragment.orderIds.get(position - 1);
		DeleteOrderDialog deleteOrderDialog = new DeleteOrderDialog(
				fragment.getActivity(), R.style.dialog, fragment.orders,
				fragment.adapter, fragment.userId, id1, position - 1);
		deleteOrderDialog.show();
		return true;
	}
}
