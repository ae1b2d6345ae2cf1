/*
 * On a marker tap, reads the merchant stored under "info" in the marker's extra info and inflates
 * a fresh popup showing its name. It starts an InfoWindowLoadTask to fetch the picture and show
 * the window, and computes the window position in currentLatLng. Returning true consumes the tap.
 */
package cn.rentafen.kuaixiyi.view;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.bean.AccountInfo;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

class MarkerClickListener implements OnMarkerClickListener {

    final MapActivity activity;

    MarkerClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        activity.accountInfo = (AccountInfo) marker.getExtraInfo().get("info");
        activity.popupView = LayoutInflater.from(activity).inflate(
                R.layout.shoplistinfowindow, null);
        TextView name = (TextView) activity.popupView
                .findViewById(R.id.infoWindowName);
        activity.shopIcon = (ImageView) activity.popupView
                .findViewById(R.id.shopIcon);
        InfoWindowLoadTask infoWindowLoadTask = new InfoWindowLoadTask(
                activity);
        activity.queryTask = infoWindowLoadTask;
        // The task starts before popupView's name and currentLatLng are set below. This works
        // because the task posts its UI work to the main thread, which this method is still
        // occupying.
        infoWindowLoadTask.execute();
        activity.popupView.setPadding(30, 20, 30, 50);
        name.setText(activity.accountInfo.getShopName());
        LatLng latLng = marker.getPosition();
        Point p = activity.baiduMap.getProjection().toScreenLocation(
                latLng);
        // For example, a marker at screen y=500 gives an anchor at y=453, 47 pixels above the
        // marker point.
        p.y -= 47;
        activity.currentLatLng = activity.baiduMap.getProjection()
                .fromScreenLocation(p);
        return true;
    }

}
