/*
 * Stand-in for Baidu's map overlay (the Baidu map SDK is not served; a map renderer can't be had
 * here): something BaiduMap keeps, with the extra info the app puts on it.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

	private Bundle extraInfo;

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}
}
