/*
 * Lists the user's delivery addresses and lets one be chosen. loadAddresses requests the list on
 * create and again whenever an action.refreshAddress.list broadcast arrives, with the reply
 * handled by AddressListCallback. Tapping a row broadcasts action.search with that address and
 * then posts it as the default. deleteAddress removes the entry at a list position through
 * AddressDeleteCallback.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.AddressAdapter;
import cn.rentafen.kuaixiyi.bean.Address;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.myview.SwipeListView;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import java.util.List;

import net.tsz.afinal.http.AjaxParams;

/**
 * 快洗衣地址管理主界面
 */
public class AddressManager extends Activity implements AdapterView.OnItemClickListener {

	private LinearLayout addButton;
	private AppTitle titleBar;
	SwipeListView listView;
	/**
	 * Set from the server reply; onItemClick and deleteAddress index it by list position, so it
	 * must be loaded before either runs.
	 */
	List<Address> addresses;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	String cityName, districtName, detail, provinceName, username;
	String selectedId, selectedUsername, selectedDistrict, selectedDetail;
	AddressAdapter addressAdapter;

	/**
	 * Registered in onCreate and unregistered in onDestroy, so refresh broadcasts are heard only
	 * while this screen exists.
	 */
	private BroadcastReceiver refreshReceiver = new AddressReloadReceiver(this);

	/**
	 * 加载收货地址
	 */
	final void loadAddresses() {
		String url = ServerConfig.baseUrl + "address/getUserAddresslist.do?";
		AjaxParams params = new AjaxParams();

		params.put("userId", prefs.getString("userid", ""));
		MyApplication.getCache().post(this, url, params, new AddressListCallback(this));
	}
	
	/**
	 * 删除收货地址
	 */
	final void deleteAddress(final int position) {
		String url = ServerConfig.baseUrl + "/address/deleteAddress.do?";
		AjaxParams params = new AjaxParams();
		
		params.put("userId", prefs.getString("userid", ""));
		// position indexes the current addresses list, and the callback receives the same
		// position.
		params.put("", addresses.get(position).getDzId());
		MyApplication.getCache().post(this, url, params, new AddressDeleteCallback(this, position));
	}

	/**
	 * 保存选中的收货地址到服务器
	 */
	private void setDefaultAddress() {
		// selectedId is set by onItemClick just before this call; the user id is read from
		// preferences on each request.
		String url = ServerConfig.baseUrl + "user//setDefaultDZ.do?";
		AjaxParams params = new AjaxParams();
		
		params.put("userId", prefs.getString("userid", ""));
		params.put("", selectedId);
		MyApplication.getCache().post(this, url, params, new AddressSaveCallback(this));
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addressmanager);
		titleBar = (AppTitle) findViewById(R.id.appTitle);
		prefs = getSharedPreferences("config", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		titleBar.setTitle("");
		titleBar.setBackListener(this);
		addButton = (LinearLayout) findViewById(R.id.addLayout);
		listView = (SwipeListView) findViewById(R.id.list);
		
		/* 监听地址列表刷新广播 */
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action.refreshAddress.list");
		// Registered before the first loadAddresses, so a refresh broadcast sent during that load
		// still triggers another load.
		registerReceiver(refreshReceiver, intentFilter);
		listView.setOnItemClickListener(this);
		addButton.setOnClickListener(new AddAddressClickListener(this));
		
		loadAddresses();
	}
	
	@Override protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(refreshReceiver);
	}
    
	@Override
	public void onItemClick(AdapterView parent, final View view, final int position, final long id) {
		// Kept in fields because setDefaultAddress reads selectedId from the field rather than a
		// parameter.
		selectedId = addresses.get(position).getDzId();
		selectedUsername = addresses.get(position).getUsername();
		selectedDistrict = addresses.get(position).getDistrictName();
		selectedDetail = addresses.get(position).getDzContent();
		
		final Intent intent = new Intent();
		intent.setAction("action.search");
		// Parts are joined with no separator, e.g. city "A", district "B" and detail "C" give
		// "ABC"; mDetail leaves out the city.
		intent.putExtra("address", addresses.get(position).getCityName() + selectedDistrict + selectedDetail);
		intent.putExtra("city", addresses.get(position).getCityName());
		intent.putExtra("mDetail", selectedDistrict + selectedDetail);
		sendBroadcast(intent);
		
		setDefaultAddress();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Dismisses any progress dialog, then falls through to the default back handling.
			DialogUtil.dismissProgress();
		}
		
		return super.onKeyDown(keyCode, event);
	}
}
