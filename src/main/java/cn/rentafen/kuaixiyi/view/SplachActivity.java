/*
 * Splash screen that starts a silent version check in onCreate. checkVersion posts the token to
 * the latest-app endpoint and passes the reply, the FinalHttp instance, the silent flag and the
 * context to UpdateCheckCallback. decideNextScreen sends first-time users, marked by the isFirstIn
 * flag in the "first_pref" preferences, to the guide screen. Otherwise it requests a token for the
 * saved user id and posts message 0 to SplashHandler. startLoadingThread starts a
 * SplashDelayThread bound to this activity.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.LinearLayout;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.TokenHelper;
import cn.rentafen.kuaixiyi.bean.UpdateInfo;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

/**
 * 加载页面
 */
public class SplachActivity extends Activity {
	private LinearLayout splashLayout;
	private SharedPreferences prefs;
	int forceUpdateFlag = 0;

	final Handler handler = new SplashHandler(this);
	UpdateInfo updateInfo;

	private void initialize() {
		prefs = getSharedPreferences("config", Context.MODE_PRIVATE);
		checkForUpdate();
	}

	private void checkVersion(final Context context, final boolean silent) {
		if (!silent) {
			// Only a non-silent check shows a progress dialog. checkForUpdate passes silent as
			// true, so the launch path shows none.
			DialogUtil.showProgress(context, "正在检查版本");
		}
		FinalHttp fh = new FinalHttp();
		String url = ServerConfig.baseUrl
				+ "app/getTheLastApp.do?appType=12";

		AjaxParams params = new AjaxParams();
		params.put("number", MyApplication.token);

		fh.post(url, params, new UpdateCheckCallback(this, fh, silent, context));
	}

	final boolean isLoggedIn() {
		// A user counts as logged in when a non-empty userid is saved. A missing key reads as
		// empty.
		return !prefs.getString("userid", "").equals("");
	}

	private void checkForUpdate() {
		checkVersion(this, true);
	}

	final void startLoadingThread() {
		new SplashDelayThread(this).start();
	}

	/**
	 * 判断跳转到哪个页面
	 */
	final void decideNextScreen() {
		SharedPreferences preferences = getSharedPreferences("first_pref",
				Context.MODE_PRIVATE);
		// isFirstIn defaults to true, so a device with nothing saved is treated as a first launch.
		Boolean isFirstIn = preferences.getBoolean("isFirstIn", true);
		if (isFirstIn) {
			// 第一次登录，请求一个token
			TokenHelper.requestToken("token");
			openGuide();

		} else {
			// Returning users request a token with their saved userid, which is an empty string
			// when none is stored.
			TokenHelper.requestToken(getSharedPreferences("config",
					Context.MODE_PRIVATE).getString("userid", ""));
			// The next step is posted as message 0 to SplashHandler instead of being started here.
			Message msg = Message.obtain();
			msg.what = 0;
			handler.sendMessage(msg);
		}
	}

	/**
	 * 启动引导界面
	 */
	private void openGuide() {
		Intent intent = new Intent(this, GuideActivity1.class);
		startActivity(intent);
		// finish removes the splash from the back stack, so pressing back on the guide does not
		// return here.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		splashLayout = (LinearLayout) findViewById(R.id.splashLayout);
		// initialize sets prefs, which isLoggedIn reads, so it must run before any login check.
		initialize();
	}
}
