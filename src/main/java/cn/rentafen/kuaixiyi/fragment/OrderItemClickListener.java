/*
 * Opens the detail screen for a tapped order, passing its id and an isPush flag set to false.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.rentafen.kuaixiyi.view.CopyOfAlreadyOrderActivity;

class OrderItemClickListener implements OnItemClickListener {
	final OrderFragment fragment;

	OrderItemClickListener(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(),
				CopyOfAlreadyOrderActivity.class);
		// Row positions run one ahead of orderIds, so tapping position 1 reads orderIds[0].
		intent.putExtra("orderId", (String) fragment.orderIds.get(position - 1));
		Bundle bundle = new Bundle();
		bundle.putBoolean("isPush", false);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
}
