/*
 * Stand-in for Baidu's map projection (the Baidu map SDK is not served; a map renderer can't be
 * had here): converts between map coordinates and pixels of the MapView by the Mercator
 * projection, with the map status's centre in the middle of the view and, as on Baidu's map,
 * one metre to the pixel at zoom level 18, twice as many metres at each level below.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

	private static final double EARTH_RADIUS = 6378137.0;

	private final MapStatus status;
	private final int width;
	private final int height;

	Projection(MapStatus status, int width, int height) {
		this.status = status;
		this.width = width;
		this.height = height;
	}

	public Point toScreenLocation(LatLng latLng) {
		// Only the centre and the zoom enter the result, while the SDK's projection also follows
		// the map's rotation and overlook.
		double scale = pixelsPerMetre();
		double x = width / 2.0 + (mercatorX(latLng.longitude) - mercatorX(status.target.longitude)) * scale;
		double y = height / 2.0 - (mercatorY(latLng.latitude) - mercatorY(status.target.latitude)) * scale;
		return new Point((int) Math.round(x), (int) Math.round(y));
	}

	public LatLng fromScreenLocation(Point point) {
		double scale = pixelsPerMetre();
		double mx = mercatorX(status.target.longitude) + (point.x - width / 2.0) / scale;
		double my = mercatorY(status.target.latitude) - (point.y - height / 2.0) / scale;
		double latitude = Math.toDegrees(2 * Math.atan(Math.exp(my / EARTH_RADIUS)) - Math.PI / 2);
		double longitude = Math.toDegrees(mx / EARTH_RADIUS);
		return new LatLng(latitude, longitude);
	}

	private double pixelsPerMetre() {
		return Math.pow(2, status.zoom - 18);
	}

	private static double mercatorX(double longitude) {
		return EARTH_RADIUS * Math.toRadians(longitude);
	}

	private static double mercatorY(double latitude) {
		return EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
	}
}
