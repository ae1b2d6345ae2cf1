/*
 * Shows Android dialogs: a no-network alert with a settings button, and a progress dialog held in
 * one static field.
 */
package cn.rentafen.kuaixiyi.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {

	/**
	 * Only the most recently shown progress dialog is kept, so dismissProgress and
	 * isProgressShowing act on the latest one.
	 */
	private static ProgressDialog progressDialog;

	public static void showNoNetworkDialog(Context context) {
		new AlertDialog.Builder(context).setTitle("网络状态").setMessage("当前无网")
				.setPositiveButton("设置", new NetworkSettingsListener(context))
				.setNegativeButton("知道了", new DismissClickListener()).show();
	}

	public static void showProgress(Context context, String msg) {
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(msg);
		progressDialog.show();
	}

	public static boolean isProgressShowing() {
		return progressDialog != null && progressDialog.isShowing();
	}

	/**
	 * Does nothing when no progress dialog was shown or it is already closed.
	 */
	public static void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public static void showUncancelableProgress(Context context, String msg) {
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(msg);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
}
