/*
 * Stand-in for Baidu's geocoder listener (the Baidu map SDK is not served; its geocoding server
 * can't be had here).
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
	void onGetGeoCodeResult(GeoCodeResult result);

	void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
