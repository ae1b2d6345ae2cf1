/*
 * Baidu's location client calls onReceiveLocation with each fix, and a null fix is skipped so the
 * earlier values stay. LocationHelper.preferences must already be set before the first fix
 * arrives, and commit writes synchronously.
 */
package cn.rentafen.kuaixiyi.myview;

import cn.rentafen.kuaixiyi.MyApplication;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Keeps each fix of the app-wide LocationHelper: in its fields, in MyApplication and as the
 * "latitude" / "longitude" strings of the "config" preferences that the shop lists read.
 */
public class LocationListener implements BDLocationListener {

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		LocationHelper.latitude = location.getLatitude();
		LocationHelper.longitude = location.getLongitude();
		MyApplication.latitude = LocationHelper.latitude;
		MyApplication.longitude = LocationHelper.longitude;
		// Stored as strings, e.g. 31.2 becomes "31.2", so readers parse them back.
		LocationHelper.preferences.edit()
				.putString("latitude", String.valueOf(LocationHelper.latitude))
				.putString("longitude", String.valueOf(LocationHelper.longitude)).commit();
	}
}
