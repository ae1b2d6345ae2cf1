/*
 * Stand-in for Baidu's reverse geocoding answer (the Baidu map SDK is not served; its geocoding
 * server, which knows the street addresses, can't be had here). The address it gives is the
 * position that was asked about, written "latitude,longitude".
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

	private final LatLng location;

	ReverseGeoCodeResult(LatLng location) {
		this.location = location;
		error = location != null ? ERRORNO.NO_ERROR : ERRORNO.RESULT_NOT_FOUND;
	}

	public String getAddress() {
		return location == null ? null : location.latitude + "," + location.longitude;
	}
}
