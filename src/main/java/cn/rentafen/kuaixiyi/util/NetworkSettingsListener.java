/*
 * Used as a dialog button listener: any button it is attached to opens the wireless settings
 * screen, whichever button it is. The context must be able to start an activity.
 */
package cn.rentafen.kuaixiyi.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/** Opens the system network settings from the no-network dialog. */
class NetworkSettingsListener implements DialogInterface.OnClickListener {

	private final Context context;

	NetworkSettingsListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
