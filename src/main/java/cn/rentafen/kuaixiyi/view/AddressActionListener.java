/*
 * Handles taps and swipe actions on rows of the address list. A tap copies the chosen address onto
 * the shared manager and opens AddAddressActivity with its fields in a bundle. The action removes
 * the address unless it is the one whose key is saved in the manager's preferences. Both methods
 * look up holder.manager.addresses by the adapter index, so that index must follow the same order
 * as the list.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.adapter.ItemActionListener;
import cn.rentafen.kuaixiyi.bean.Address;

class AddressActionListener implements ItemActionListener {

	/**
	 * Gives access to the address screen: its address list, its preferences and its selection
	 * fields.
	 */
	final AddressListCallback holder;

	AddressActionListener(AddressListCallback holder) {
		this.holder = holder;
	}

	@Override
	public void onItemClick(View itemView, int index) {
		// The selection is stored on the manager as well as sent in the bundle, so code on the
		// manager that runs after this sees the same address.
		holder.manager.username = holder.manager.addresses.get(index)
				.getUsername();
		holder.manager.provinceName = holder.manager.addresses.get(index)
				.getProvinceName();
		holder.manager.cityName = holder.manager.addresses.get(index)
				.getCityName();
		holder.manager.districtName = holder.manager.addresses.get(index)
				.getDistrictName();

		Log.i("lihe", "区=" + holder.manager.districtName);

		holder.manager.detail = holder.manager.addresses.get(index)
				.getDzContent();// 详细地址
		holder.manager.selectedId = holder.manager.addresses.get(index)
				.getDzId();// 地址主键
		Intent i = new Intent(holder.manager, AddAddressActivity.class);
		Bundle b = new Bundle();
		b.putString("name", holder.manager.username);
		// "address" joins province, city and district with two spaces for display, e.g. 广东省  深圳市
		// 南山区; the same parts are also sent separately under their own keys.
		b.putString("address", holder.manager.provinceName//省
				+ "  "
				+ holder.manager.cityName//市
				+ "  "
				+ holder.manager.districtName );//区
		b.putString("province", holder.manager.provinceName);//省
		b.putString("city", holder.manager.cityName);//市
		b.putString("area", holder.manager.districtName);//区
		b.putString("detail",  holder.manager.detail);//详细地址
		b.putString("dzId", holder.manager.selectedId); // 地址主键
		b.putBoolean("isNotify", true);
		i.putExtras(b);
		holder.manager.startActivity(i);
	}

	@Override
	public void onItemAction(View itemView, int index) {
		Log.i("lihe", "删除执行了");
		Log.i("lihe", "dzId=" + holder.manager.addresses.get(index).getDzId());
		Log.i("lihe", "sp=" + holder.manager.prefs.getString("dzId", ""));
		// The address whose key is stored in preferences under dzId is the one in use, and
		// deleting it is refused with a toast. If no key is stored, the default "" is compared, so
		// only an address with an empty key would be blocked.
		if (holder.manager.addresses.get(index).getDzId().equals(holder.manager.prefs.getString("dzId", ""))) {
			Toast.makeText(holder.manager, "不可以删除当前正在使用的地址", Toast.LENGTH_SHORT).show();
		} else {
			// Otherwise the deletion is handed to the manager's deleteAddress with the same index.
			holder.manager.deleteAddress(index);
		}
	}
}
