/*
 * Confirms logout from MyCenterActivity. The stored userid is set to an empty string and
 * committed, and the activity refreshes its data. LoginActivity then opens with a fade-in/fade-out
 * transition, and this screen finishes.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.DialogInterface;
import android.content.Intent;

class MyCenterLogoutListener implements DialogInterface.OnClickListener {

    final MyCenterActivity activity;

    MyCenterLogoutListener(MyCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.prefs.edit().putString("userid", "").commit();
        activity.refreshData();
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        activity.finish();
    }
}
