/*
 * Stand-in for Baidu's location fix (the device's location service can't be had here): a
 * position and its radius, as LocationClient reports it.
 */
package com.baidu.location;

public class BDLocation {

	private final double latitude;
	private final double longitude;

	BDLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/**
	 * Always 0 here, while Baidu reports the accuracy radius of the fix.
	 */
	public float getRadius() {
		return 0f;
	}
}
