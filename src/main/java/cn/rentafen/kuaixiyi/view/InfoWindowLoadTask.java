/*
 * Background task started by MarkerClickListener for a tapped marker. Off the main thread it
 * downloads the merchant's shop picture. On the UI thread it puts the picture into the popup's
 * icon, turns the popup view into a bitmap and shows it as a map InfoWindow at
 * activity.currentLatLng, with InfoWindowClickListener handling taps. It relies on accountInfo,
 * popupView, shopIcon and currentLatLng being prepared on the activity by MarkerClickListener.
 */
package cn.rentafen.kuaixiyi.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import cn.rentafen.kuaixiyi.util.AppUtils;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;

import java.io.IOException;

/**
 * 加载商家图片并显示信息窗口
 */
class InfoWindowLoadTask extends AsyncTask<Void, Void, Void> {

    final MapActivity activity;

    InfoWindowLoadTask(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // This checks the task held in activity.queryTask, which is the most recently started one
        // and not necessarily this instance.
        if (!activity.queryTask.isCancelled()) {
            try {
                // With no selected merchant, nothing is downloaded and no window appears.
                if (activity.accountInfo != null) {
                    final Bitmap pick = AppUtils
                            .downloadBitmap(activity.accountInfo
                                    .getShopPic());
                    // The views and the map are changed on the main thread. A download
                    // IOException is only logged.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The picture must be set on the popup before fromView
                            // snapshots it, or the window lacks the icon.
                            activity.shopIcon.setImageBitmap(pick);
                            BitmapDescriptorFactory descriptorFactory = new BitmapDescriptorFactory();
                            BitmapDescriptor bitmap = descriptorFactory
                                    .fromView(activity.popupView);
                            // The y offset is 0 because currentLatLng was already moved above the
                            // marker by MarkerClickListener.
                            activity.infoWindow = new InfoWindow(
                                    bitmap,
                                    activity.currentLatLng,
                                    0, new InfoWindowClickListener(InfoWindowLoadTask.this));
                            activity.baiduMap.showInfoWindow(activity.infoWindow);
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
