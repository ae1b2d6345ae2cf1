/*
 * Map tap handler: a tap on an empty part of the map hides any shown info window, and POI taps are
 * left unhandled.
 */
package cn.rentafen.kuaixiyi.view;

import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图点击事件
 */
class MapClickListener implements OnMapClickListener {

    final MapActivity activity;

    MapClickListener(MapActivity activity) {
        this.activity = activity;
    }

    /**
     * 地图单击事件回调函数
     * 
     * @param point
     *            点击的地理坐标
     */
    @Override
    public void onMapClick(LatLng point) {
        activity.baiduMap.hideInfoWindow();
    }

    /**
     * 地图内 Poi 单击事件回调函数
     * 
     * @param poi
     *            点击的 poi 信息
     */
    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        // Returning false reports the POI click as not consumed.
        return false;
    }
}
