/*
 * Stand-in for Baidu's geocoding answer (the Baidu map SDK is not served; its geocoding server
 * can't be had here): the position found for an address.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

	private final LatLng location;

	GeoCodeResult(LatLng location) {
		this.location = location;
		error = location != null ? ERRORNO.NO_ERROR : ERRORNO.RESULT_NOT_FOUND;
	}

	public LatLng getLocation() {
		return location;
	}
}
