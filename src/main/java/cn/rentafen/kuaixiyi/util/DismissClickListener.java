/*
 * Button listener with an empty body; the AlertDialog closes itself.
 */
package cn.rentafen.kuaixiyi.util;

import android.content.DialogInterface;

/** dismiss */
class DismissClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
