/*
 * Handles the splash screen's next step on the main thread according to the message code. Code 0
 * opens MainActivity and finishes the splash, and code 1 downloads an update behind a progress
 * dialog. Code 2 either keeps loading or exits the process, depending on forceUpdateFlag.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.R;

class SplashHandler extends Handler {

	final SplachActivity activity;

	SplashHandler(SplachActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
	
		case 0:
			activity.isLoggedIn();
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.slide_in_from_right,
					R.anim.slide_out_to_left);
			activity.finish();
			break;

		case 1:
			// The dialog cannot be cancelled, so it stays up until ApkDownloadThread dismisses it
			// once the download ends.
			final ProgressDialog pd = new ProgressDialog(activity);
			pd.setCancelable(false);
			pd.setTitle("更新提醒:");
			pd.setMessage("正在下载更新apk");
			pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pd.show();
			// 下载新版本并安装
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				new ApkDownloadThread(this, pd).start();

			} else {
				Toast.makeText(activity.getApplicationContext(),
						"sd卡不可用", Toast.LENGTH_LONG).show();
				
				// sd 卡不可用 跳转到主页面
				activity.startLoadingThread();
			}

			break;

		case 2:
		
			// forceUpdateFlag is set by UpdateCheckCallback. A value of 0 lets the app keep
			// loading, and any other value ends the process.
			if (activity.forceUpdateFlag == 0) {
				activity.startLoadingThread();
			} else {

				System.exit(0);
			}

			break;

		default:
			break;
		}
	}
}
