/*
 * Handles a tap on the merchant info window by opening BusinessDetailsActivity for the merchant
 * held in the map activity's accountInfo, then hiding the window.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;

class InfoWindowClickListener implements OnInfoWindowClickListener {

    final InfoWindowLoadTask task;

    InfoWindowClickListener(InfoWindowLoadTask queryTask) {
        task = queryTask;
    }

    @Override
    public void onInfoWindowClick() {
        Bundle bundle = new Bundle();
        // The extras carry the AccountInfo in a Bundle under "account", isMap set to true, and a
        // separate string extra collect with the value "map".
        bundle.putSerializable("account", task.activity.accountInfo);
        Intent intent = new Intent(task.activity,
                BusinessDetailsActivity.class);
        bundle.putBoolean("isMap", true);
        intent.putExtras(bundle);
        intent.putExtra("collect", "map");
        task.activity.startActivity(intent);
        task.activity.baiduMap.hideInfoWindow();
    }

}
