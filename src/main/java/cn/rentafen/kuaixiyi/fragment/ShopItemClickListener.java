/*
 * Stores the tapped row in selectedPosition, where ShopFavoriteReceiver later finds it, then opens
 * that shop's details from the shared shop list.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.rentafen.kuaixiyi.util.MerchantHelper;

class ShopItemClickListener implements OnItemClickListener {
	final ShopListFragment fragment;

	ShopItemClickListener(ShopListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.selectedPosition = position;
		MerchantHelper.openMerchantDetails(fragment.getActivity(), fragment.shops, position, 0);
	}
}
