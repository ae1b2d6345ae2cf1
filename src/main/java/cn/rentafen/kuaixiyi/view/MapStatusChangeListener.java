/*
 * When a pan or zoom ends, copies the new screen centre into the activity's latitude and
 * longitude. It then measures the distance from that point to the centre of the last merchant
 * query, passing longitude before latitude. Only when the distance is over 2000 (2 km, per the
 * comment) does it clear the map, make the new centre the query centre and reload nearby
 * merchants. The start and in-progress callbacks do nothing.
 */
package cn.rentafen.kuaixiyi.view;

import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;

import cn.rentafen.kuaixiyi.util.GeoUtil;

/**
 * 地图视图改变
 */
class MapStatusChangeListener implements OnMapStatusChangeListener {

    final MapActivity activity;

    MapStatusChangeListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        activity.latitude = activity.getCenterLatitude();
        activity.longitude = activity.getCenterLongitude();
        // 距离已经超过2KM
        boolean isOverflow = GeoUtil.distance(activity.centerLongitude,
                activity.centerLatitude, activity.longitude,
                activity.latitude) > 2000;
        // 地图变化超过了范围就重新查询数据
        if (isOverflow) {
            if (activity.baiduMap != null) {
                // This drops the old area's overlays before the new query draws its results.
                activity.baiduMap.clear();
            }
            activity.centerLatitude = activity.latitude;
            activity.centerLongitude = activity.longitude;
            activity.centerPoint = new LatLng(activity.latitude,
                    activity.longitude);
            activity.loadNearbyMerchants(activity.longitude,
                    activity.latitude);
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

}
