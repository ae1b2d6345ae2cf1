/*
 * Starts Baidu location updates from a static helper. init saves the "config" preferences and the
 * context, then creates a LocationClient, registers a fresh LocationListener on it and starts it.
 * All state is static, so each init call replaces the client and the listener.
 */
package cn.rentafen.kuaixiyi.myview;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {

	private static LocationClient locationClient = null;
	public static LocationListener locationListener;
	static SharedPreferences preferences;
	static Context context;
	/**
	 * Both coordinates start at 0.0, and nothing in this class updates them.
	 */
	static double latitude = 0.0;
	static double longitude = 0.0;

	public static void init(Context appContext) {
		preferences = appContext.getSharedPreferences("config",
				Context.MODE_PRIVATE);
		context = appContext;
		startLocation(appContext);
	}

	private static void startLocation(Context appContext) {
		locationClient = new LocationClient(appContext); // 声明LocationClient类
		locationListener = new LocationListener();
		locationClient.registerLocationListener(locationListener); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");// 设置坐标类型
		option.setScanSpan(1000000);// 设置定位间隔

		locationClient.setLocOption(option);
		option.setIsNeedAddress(true);
		locationClient.start();

	}

}
