/*
 * Stand-in for Baidu's reverse geocoding request (the Baidu map SDK is not served; its geocoding
 * server can't be had here): the position to look up.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

	LatLng location;

	public ReverseGeoCodeOption location(LatLng location) {
		this.location = location;
		return this;
	}
}
