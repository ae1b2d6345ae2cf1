/*
 * Answers two questions about the current connection. isWifiConnected asks ConnectivityManager for
 * the active network and returns true only when one exists, is connected and is of type WIFI, so
 * mobile data gives false.
 */
package cn.rentafen.kuaixiyi.receivers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.rentafen.kuaixiyi.util.AppUtils;

/**
 * Network state checks for the push alias and tag retries.
 */
public class ConnectionUtils {

	/**
	 * 是否有可用的网络, as AppUtils tells it.
	 */
	public static boolean isNetworkAvailable(Context context) {
		return AppUtils.isNetworkAvailable(context);
	}

	/**
	 * 是否连着WIFI
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected()
				&& info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
