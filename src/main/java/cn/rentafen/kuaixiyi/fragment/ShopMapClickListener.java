/*
 * Opens the map screen when the map image in the shop list title bar is tapped.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.rentafen.kuaixiyi.view.MapActivity;

class ShopMapClickListener implements OnClickListener {
	final ShopListFragment fragment;

	ShopMapClickListener(ShopListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), MapActivity.class);
		fragment.getActivity().startActivity(intent);
	}
}
