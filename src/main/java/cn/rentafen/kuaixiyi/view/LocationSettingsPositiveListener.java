/*
 * Positive button of the location-off dialog shown by LocationListener. It reaches the map
 * activity through the listener it was built with and starts the system location source settings
 * screen from there.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsPositiveListener implements DialogInterface.OnClickListener {

    final LocationListener locationListener;

    LocationSettingsPositiveListener(LocationListener listener) {
        locationListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the system location settings screen from the location-off dialog.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        locationListener.activity.startActivity(intent);
    }

}
