/*
 * Locate button handler that moves the map back to lastLatitude/lastLongitude, the position
 * recorded by LocationListener's first fix.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

/**
 * 定位点击
 */
class MapLocateClickListener implements View.OnClickListener {

    final MapActivity activity;

    MapLocateClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LatLng latLng = new LatLng(activity.lastLatitude,
                activity.lastLongitude);
        // The zoom jumps straight to level 14; only the move to the position is animated.
        activity.baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14));
        activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }

}
