/*
 * Receives each Baidu location fix for MapActivity. Every fix updates the map's my-location data
 * and the activity's latitude and longitude. The first fix while mapReady is set centres the map:
 * it records lastLatitude/lastLongitude and the MyApplication coordinates, falls back to fixed
 * coordinates with a dialog offering location settings when the fix is 0,0, and animates the map
 * there. Each later fix makes the current position the search centre and reloads nearby merchants.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.AlertDialog;

import cn.rentafen.kuaixiyi.MyApplication;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * 百度传来位置回调函数
 */
public class LocationListener implements BDLocationListener {

    final MapActivity activity;

    public LocationListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // map view 销毁后不在处理新接收的位置
        if (location == null || activity.mapView == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        activity.baiduMap.setMyLocationData(locData);
        activity.latitude = location.getLatitude();
        activity.longitude = location.getLongitude();
        // mapReady acts as a one-shot flag: clearing it here sends every following fix to the else
        // branch.
        if (activity.mapReady) {
            activity.mapReady = false;
            activity.lastLatitude = location.getLatitude();
            activity.lastLongitude = location.getLongitude();
            // The global coordinates get the raw fix, even when it is 0,0 and the map is then
            // moved to the fallback point below.
            MyApplication.latitude = activity.lastLatitude;
            MyApplication.longitude = activity.lastLongitude;
            LatLng latLng = new LatLng(activity.lastLatitude,
                    activity.lastLongitude);
            double latitude = latLng.latitude;
            double longitude = latLng.longitude;
            // A fix of exactly 0,0 is treated as having no position. The map centres on the
            // fallback point instead, and the dialog's buttons are handled by
            // LocationSettingsPositiveListener and LocationSettingsCancelListener.
            if (latitude == 0 && longitude == 0) {
                activity.lastLatitude = 30.331505;
                activity.lastLongitude = 120.129211;
                latLng = new LatLng(activity.lastLatitude,
                        activity.lastLongitude);
                new AlertDialog.Builder(activity)
                        .setTitle("定位服务已关闭")
                        .setMessage(
                                "建议开启定位服务(设置>位置服务)，以便我们获取您的位置信息")
                        .setPositiveButton("去设置",
                                new LocationSettingsPositiveListener(
                                        this))
                        .setNegativeButton("取消",
                                new LocationSettingsCancelListener(
                                        this)).show();
            }
            MapStatusUpdate update = MapStatusUpdateFactory
                    .newLatLng(latLng);
            activity.baiduMap.animateMapStatus(update);
        } else {
            // 以当前位置为中心加载附近商家
            activity.centerPoint = new LatLng(activity.latitude,
                    activity.longitude);
            // loadNearbyMerchants takes longitude before latitude.
            activity.loadNearbyMerchants(activity.longitude,
                    activity.latitude);
        }
    }

}
