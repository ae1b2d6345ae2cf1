/*
 * Confirms logout from MoreActivity. It blanks the stored userid, has the activity refresh its
 * views and broadcasts action.refreshOrder. It then opens LoginActivity with a fade transition and
 * finishes the current screen.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.DialogInterface;
import android.content.Intent;

class LogoutDialogListener implements DialogInterface.OnClickListener {

    final MoreActivity activity;

    LogoutDialogListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // commit() writes synchronously, so the empty userid is stored before refreshAll runs.
        activity.prefs.edit().putString("userid", "").commit();
        activity.refreshAll();
        Intent intent = new Intent();
        intent.setAction("action.refreshOrder");
        activity.sendBroadcast(intent);
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        activity.startActivity(loginIntent);
        activity
                .overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
        activity.finish();
    }

}
