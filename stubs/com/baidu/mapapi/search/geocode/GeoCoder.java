/*
 * Stand-in for Baidu's GeoCoder (the Baidu map SDK is not served; its geocoding server can't be
 * had here). It answers on the main thread, as the SDK does, from the position that the
 * location setting, system property "kuaixiyi.location" ("latitude,longitude", as LocationClient
 * reads it), gives: a reverse geocoding gives back the position it was asked about, a
 * geocoding of any address gives the setting's position, or no result without the setting.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class GeoCoder {

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location);
		mainHandler.post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetReverseGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public boolean geocode(GeoCodeOption option) {
		final GeoCodeResult result = new GeoCodeResult(settingPosition());
		mainHandler.post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}

	private static LatLng settingPosition() {
		String setting = System.getProperty("kuaixiyi.location");
		if (setting == null) {
			return null;
		}
		String[] parts = setting.split(",");
		return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
	}
}
