/*
 * Billing stand-in for WeChat SDK's IWXAPI implementation (WeChat's Android SDK is not served as
 * a jar here, and the WeChat app and its pay service can't be had); see WXAPIFactory. The answer
 * travels in the intent extras the SDK uses, to the activity WeChat opens, the app's
 * ".wxapi.WXPayEntryActivity".
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

class WXApiImpl implements IWXAPI {

	private static final String COMMAND_TYPE = "_wxapi_command_type";
	private static final String ERR_CODE = "_wxapi_baseresp_errcode";
	private static final String ERR_STR = "_wxapi_baseresp_errstr";

	private final Context context;

	WXApiImpl(Context context) {
		this.context = context;
	}

	/** Nothing to register with: the stand-in plays WeChat itself. */
	public boolean registerApp(String appId) {
		return true;
	}

	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || !intent.hasExtra(COMMAND_TYPE)) {
			return false;
		}
		final int type = intent.getIntExtra(COMMAND_TYPE, 0);
		// Every answer comes as a plain BaseResp with only the type, the code and the text read,
		// while the SDK builds the response class for the command from all its extras, a PayResp
		// for a pay answer.
		BaseResp resp = new BaseResp() {
			@Override
			public int getType() {
				return type;
			}
		};
		resp.errCode = intent.getIntExtra(ERR_CODE, 0);
		resp.errStr = intent.getStringExtra(ERR_STR);
		handler.onResp(resp);
		return true;
	}

	public boolean sendReq(BaseReq req) {
		String entry = entryActivity();
		if (entry == null) {
			return false;
		}
		final Intent answer = new Intent().setClassName(context, entry);
		answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		answer.putExtra(COMMAND_TYPE, req.getType());
		answer.putExtra(ERR_CODE, WXAPIFactory.answerPaid ? 0 : -2);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				context.startActivity(answer);
			}
		});
		return true;
	}

	private String entryActivity() {
		try {
			ActivityInfo[] activities = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES).activities;
			if (activities != null) {
				for (ActivityInfo a : activities) {
					if (a.name.endsWith(".wxapi.WXPayEntryActivity")) {
						return a.name;
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// no entry activity: WeChat could not answer
		}
		return null;
	}
}
