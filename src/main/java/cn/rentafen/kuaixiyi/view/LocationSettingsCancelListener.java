/*
 * Negative button of the location-off dialog built in LocationListener; it adds nothing to the
 * dialog's own dismissal.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.DialogInterface;

class LocationSettingsCancelListener implements DialogInterface.OnClickListener {

    final LocationListener locationListener;

    LocationSettingsCancelListener(LocationListener listener) {
        locationListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
