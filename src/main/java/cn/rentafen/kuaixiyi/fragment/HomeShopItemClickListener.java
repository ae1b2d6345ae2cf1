/*
 * Opens the details of the tapped home-page shop through MerchantHelper. It passes the fragment's
 * activity, its shopList and the row position; the last argument is always 0 here.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.rentafen.kuaixiyi.util.MerchantHelper;

class HomeShopItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment home;

	HomeShopItemClickListener(HomeFragment homefragment) {
		super();
		home = homefragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes shopList directly, which holds because the adapter is built from
		// shopList.
		MerchantHelper.openMerchantDetails(home.getActivity(),
				home.shopList, position, 0);
	}
}
