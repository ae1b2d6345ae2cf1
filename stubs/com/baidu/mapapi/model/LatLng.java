/*
 * Stand-in for Baidu's map coordinate (the Baidu map SDK is not served; a map renderer and its
 * servers can't be had here): a latitude and a longitude.
 */
package com.baidu.mapapi.model;

public class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
