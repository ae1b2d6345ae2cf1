/*
 * On a background thread, downloads the APK at the splash activity's updateInfo URL to temp.apk on
 * external storage, reporting progress in the given dialog. It then starts installation if the
 * download produced a file.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.ProgressDialog;
import android.os.Environment;

import cn.rentafen.kuaixiyi.util.AppUtils;
import cn.rentafen.kuaixiyi.util.FileDownloader;

import java.io.File;

class ApkDownloadThread extends Thread {

	final SplashHandler handler;
	private final ProgressDialog dialog;

	ApkDownloadThread(SplashHandler handler, ProgressDialog dialog) {
		this.handler = handler;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		File file = new File(Environment.getExternalStorageDirectory(),
				"temp.apk");
		File targetFile = FileDownloader.downloadFile(
				handler.activity.updateInfo.getDownloadUrl(),
				file.getAbsolutePath(), dialog);
		// A null result means no file came back, so installation is skipped, but the dialog is
		// still dismissed below.
		if (targetFile != null) {
			// 安装apk
			AppUtils.installApk(handler.activity.getApplicationContext(),
					targetFile);
		}
		// 隐藏进度条
		dialog.dismiss();
	}
}
