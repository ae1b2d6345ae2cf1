/*
 * Handles the version-check response for the splash screen. handleUpdate saves the HTTP client's
 * cookie store into MyApplication, fills activity.updateInfo and forceUpdateFlag from the data
 * object, and compares versionNo with the installed version. A mismatch shows an UpdateDialog
 * wired to activity.handler. A match, a non-zero ret, a parse error or a network failure all
 * continue through startLoadingThread. silent controls the early dialog dismissal and the
 * up-to-date toast.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.bean.UpdateInfo;
import cn.rentafen.kuaixiyi.myview.UpdateDialog;
import cn.rentafen.kuaixiyi.util.AppUtils;
import cn.rentafen.kuaixiyi.util.DialogUtil;
import cn.rentafen.kuaixiyi.util.Logger;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.impl.client.AbstractHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

class UpdateCheckCallback extends AjaxCallBack {

	final SplachActivity activity;
	private final FinalHttp http;
	private final boolean silent;
	private final Context context;

	UpdateCheckCallback(SplachActivity activity, FinalHttp http,
			boolean silent, Context context) {
		this.activity = activity;
		this.http = http;
		this.silent = silent;
		this.context = context;
	}

	public void handleUpdate(String t) {

		super.onSuccess(t);

		// The cookie store is saved before parsing, so this response's cookies are kept even when
		// the body is not valid JSON.
		MyApplication.cookieStore = ((AbstractHttpClient) http.getHttpClient())
				.getCookieStore();

		Log.i("devtag", "cookie store updated");
		Logger.info("SplachActivity", t);
		String ret = null;
		if (!silent) {
			DialogUtil.dismissProgress();
		}
		try {
			JSONObject object = new JSONObject(t);
			JSONObject mData;
			if (object != null) {
				ret = object.getString("ret");
				// This dismissal runs regardless of silent, once the body has parsed and contains
				// a ret.
				DialogUtil.dismissProgress();
				if (ret.equals("0")) {
					String data = object.getString("data");
					mData = new JSONObject(data);

					activity.updateInfo = new UpdateInfo();
					activity.updateInfo.setAnnounceDate(mData
							.getString("announceDate"));
					activity.updateInfo.setAppName(mData.getString("appName"));
					activity.updateInfo.setDownloadUrl(mData
							.getString("downloadUrl"));
					activity.updateInfo.setVersionNo(mData
							.getString("versionNo"));
					String versionDesc = mData.getString("versionDesc");// 版本更新描述
					// The flag is stored for SplashHandler, which exits the process on message 2
					// unless the flag is 0. A missing flag throws and falls into the catch, which
					// continues loading.
					activity.forceUpdateFlag = mData.getInt("flag");

					// 执行版本判断
					if (!AppUtils.getVersionCode(context).equals(
							activity.updateInfo.getVersionNo())) {
						// 与服务器上版本不同的时候自动提示更新
						UpdateDialog dialog = new UpdateDialog(context,
								R.style.updateDialog, activity.handler,
								versionDesc);
						// Any versionNo that differs from the installed version, older or newer,
						// takes this path because the comparison is by equality. This is the only
						// branch that skips startLoadingThread, so the next step depends on
						// messages sent to activity.handler.
						dialog.show();
						dialog.setCanceledOnTouchOutside(false);
					} else {
						if (!silent) {
							Toast.makeText(context, "当前是最新版本",
									Toast.LENGTH_SHORT).show();
							
						}
						// 跳转到主页面
						activity.startLoadingThread();
					}

				} else {
					// 跳转到主页面
					activity.startLoadingThread();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// 跳转到主页面
			activity.startLoadingThread();

		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		if (!silent) {
			DialogUtil.dismissProgress();
		}

		// 跳转到主页面
		activity.startLoadingThread();

		super.onFailure(t, errorNo, strMsg);
	}

	@Override
	public void onSuccess(Object t) {
		handleUpdate((String) t);
	}
}
