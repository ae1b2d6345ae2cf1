/*
 * Stand-in for Baidu's map point of interest (the Baidu map SDK is not served; a map renderer
 * and its POI data can't be had here). The app only names the type, in
 * BaiduMap.OnMapClickListener.onMapPoiClick.
 */
package com.baidu.mapapi.map;

public final class MapPoi {
}
