/*
 * Stand-in for Baidu's bitmap descriptor (the Baidu map SDK is not served; a map renderer can't
 * be had here): an icon for the map, either a drawable's resource id or a bitmap drawn from a
 * view.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

	private final int resourceId;
	private final Bitmap bitmap;

	BitmapDescriptor(int resourceId, Bitmap bitmap) {
		this.resourceId = resourceId;
		this.bitmap = bitmap;
	}

	public void recycle() {
		if (bitmap != null) {
			bitmap.recycle();
		}
	}
}
