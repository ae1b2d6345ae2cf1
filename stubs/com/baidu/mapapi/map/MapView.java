/*
 * Stand-in for Baidu's MapView (the Baidu map SDK is not served; a map renderer and its tile
 * servers can't be had here): a plain View that draws nothing and holds the BaiduMap, which
 * keeps the markers, the map status and the listeners.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * Does nothing, unlike the SDK's MapView, which shows or hides its zoom buttons.
	 */
	public void showZoomControls(boolean show) {
	}

	public void showScaleControl(boolean show) {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}
}
