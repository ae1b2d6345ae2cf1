/*
 * Stand-in for Baidu's overlay options (the Baidu map SDK is not served; a map renderer can't be
 * had here): what BaiduMap.addOverlay builds an overlay from.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

	abstract Overlay createOverlay();
}
