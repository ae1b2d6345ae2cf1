/*
 * Edits one delivery address; the same screen creates a new one or, when the isNotify extra is
 * true, updates an existing one. Three linked wheels pick province, city and district from region
 * data loaded through the RegionActivity base class. Each wheel change recomputes the levels below
 * it and rewrites the address label. addAddress and updateAddress post the name, detail text,
 * saved coordinates and current region fields. Their callbacks and click listeners are separate
 * classes that call back into this activity.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.util.DialogUtil;
import cn.rentafen.kuaixiyi.widget.OnWheelChangedListener;
import cn.rentafen.kuaixiyi.widget.WheelView;
import cn.rentafen.kuaixiyi.widget.adapters.ArrayWheelAdapter;

import net.tsz.afinal.http.AjaxParams;

/**
 * 新增收货地址
 */
public class AddAddressActivity extends RegionActivity implements OnWheelChangedListener {

	private TextView titleTextView;

	EditText nameInput, detailInput;
	TextView addressText;
	LinearLayout addressContainer;
	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView districtWheel;
	private AppTitle titleBar;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	private String userId, addressId;
	/**
	 * Read from preferences as strings, defaulting to 0 when absent; nothing on this screen
	 * changes them.
	 */
	private double longitude;
	private double latitude;
	boolean isNotify;
	boolean panelShown = false;
	
	/**
	 * 添加收货地址
	 */
	final void addAddress() {
		AjaxParams params = new AjaxParams();
		
		params.put("userId", userId);
		params.put("dzContent", detailInput.getText().toString());
		params.put("longitude", longitude + "");
		params.put("latitude", latitude + "");
		params.put("province", defaultProvince);
		params.put("city", defaultCity);
		params.put("district", district);
		params.put("username", nameInput.getText().toString());

		String url = ServerConfig.baseUrl + "address/addAdd.do";
		
		MyApplication.getCache().post(this, url, params, new AddAddressCallback(this));
	}

	/**
	 * 修改收货地址
	 */
	final void updateAddress() {
		AjaxParams params = new AjaxParams();
		
		params.put("userId", userId);
		params.put("dzContent", detailInput.getText().toString());
		params.put("longitude", longitude + "");
		params.put("latitude", latitude + "");
		params.put("province", defaultProvince);
		params.put("city", defaultCity);
		params.put("district", district);
		params.put("username", nameInput.getText().toString());
		// Only the update request carries the address id, taken from the extras when editing.
		params.put("", addressId);

		String url = ServerConfig.baseUrl + "address/updateAddress.do";
		
		MyApplication.getCache().post(this, url, params, new UpdateAddressCallback(this));
	}

	private void bindWheels() {
		provinceWheel = (WheelView) findViewById(R.id.province);
		cityWheel = (WheelView) findViewById(R.id.city);
		districtWheel = (WheelView) findViewById(R.id.area);
	}

	private void setWheelListeners() {
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		districtWheel.addChangingListener(this);
	}

	
	/**
	 * Region data must be loaded before the province adapter is built; updateCities then fills the
	 * city wheel and, through updateDistricts, the district wheel.
	 */
	private void initWheels() {
		loadRegionData();
		provinceWheel.setViewAdapter(new ArrayWheelAdapter(this, provinceNames));
		provinceWheel.setVisibleItems(7);
		cityWheel.setVisibleItems(7);
		districtWheel.setVisibleItems(7);
		updateCities();
		updateDistricts();
	}

	private void updateDistricts() {
		// The city wheel's index is applied to the current province's list; a province with no
		// cities gets a one-item list so index 0 still resolves.
		int pCurrent = cityWheel.getCurrentItem();
		String[] cities = citiesByProvince.get(defaultProvince);
		if (cities == null) {
			cities = new String[] { "" };
		}
		defaultCity = cities[pCurrent];
		String[] nameAreas = districtsByCity.get(defaultCity);

		if (nameAreas == null) {
			nameAreas = new String[] { "" };
		}

		districtWheel.setViewAdapter(new ArrayWheelAdapter(this, nameAreas));
		// Resetting to the first entry makes district that first name; districtCode changes only
		// in onChanged for the district wheel.
		districtWheel.setCurrentItem(0);

		district = nameAreas[0];
		
	}

	private void updateCities() {
		int pCurrent = provinceWheel.getCurrentItem();
		defaultProvince = provinceNames[pCurrent];
		String[] cities = citiesByProvince.get(defaultProvince);

		if (cities == null) {
			cities = new String[] { "" };
		}

		cityWheel.setViewAdapter(new ArrayWheelAdapter(this, cities));
		// Resetting the city wheel before updateDistricts makes the districts follow the first
		// city of the newly chosen province.
		cityWheel.setCurrentItem(0);
		updateDistricts();
	}

	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

		if (wheel == provinceWheel) {
			updateCities();
		} else if (wheel == cityWheel) {
			updateDistricts();
		} else if (wheel == districtWheel) {
			// The new wheel index selects the district name, whose code is then looked up in
			// codeByDistrict.
			district = districtsByCity.get(defaultCity)[newValue];
			districtCode = codeByDistrict.get(district);
		}
		
		// Runs for every wheel, so after a province change the label shows that province, its
		// first city and that city's first district.
		addressText.setText(defaultProvince + "  " + defaultCity + "  " + district);
		
	}

	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addaddress);
		Bundle b = this.getIntent().getExtras();
		prefs = getSharedPreferences("config", Context.MODE_PRIVATE);
    	userId = prefs.getString("userid", "");
		longitude = Double.parseDouble(prefs.getString("longitude", "0"));
		latitude = Double.parseDouble(prefs.getString("latitude", "0"));
    	
		titleBar = (AppTitle) findViewById(R.id.appTitle);
		addressText = (TextView) findViewById(R.id.address);
		addressContainer = (LinearLayout) findViewById(R.id.addressContainer);
		
		nameInput = (EditText) findViewById(R.id.name);
		detailInput = (EditText) findViewById(R.id.detail);
		titleBar.getBack().setOnClickListener(new AddAddressNavListener(this));
		titleBar.setRightTextSize(15);
		titleBar.setRightText("");
		
		titleTextView = titleBar.getText();
		isNotify = b.getBoolean("isNotify");
		titleTextView.setOnClickListener(new SaveAddressClickListener(this));
		
		addressText.setOnClickListener(new AddressPanelToggleListener(this));
		bindWheels();
		setWheelListeners();
		initWheels();
		
		// These run after initWheels, so when editing they override the wheel-derived province,
		// city and district with the stored values while the wheels keep the positions initWheels
		// gave them.
		if (isNotify) {
			defaultProvince = b.getString("province");
			defaultCity = b.getString("city");
			
			district = b.getString("area");
			titleBar.setTitle("修改收货地址");
			nameInput.setText(b.getString("name"));
	    	addressText.setText(b.getString("address"));
			detailInput.setText(b.getString("detail"));
			addressId = b.getString("");
		} else {
			titleBar.setTitle("创建收货地址");
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			if (DialogUtil.isProgressShowing()) {
				DialogUtil.dismissProgress();
			}
			
			// Back dismisses any open progress dialog, starts AddressManager anew and closes this
			// screen.
			startActivity(new Intent(this, AddressManager.class));
			finish();
		}
		
		return super.onKeyDown(keyCode, event);
	}
}
