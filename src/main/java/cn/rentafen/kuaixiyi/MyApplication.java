/*
 * Keeps app-wide state in static fields and starts the push, map and location libraries when
 * Android creates the application object. Other classes read and write these statics directly; for
 * example, TokenCallBack stores MyApplication.token. The values last only as long as the process.
 */
package cn.rentafen.kuaixiyi;

import android.app.Application;

import cn.rentafen.kuaixiyi.http.HttpRequester;
import cn.rentafen.kuaixiyi.myview.LocationHelper;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;

import net.tsz.afinal.FinalHttp;

import org.apache.http.client.CookieStore;

public class MyApplication extends Application {

	private static MyApplication app = null;
	public static String token;
	public static MyApplication instance = null;
	public static double latitude = 0d;
	public static double longitude = 0d;
	public static String numberKey="number";
	public static String province="";
	public static String shopId="";
	public static String orderId="";
	public static String orderNo="";
	public static String orderDate="";
	public static int selectedPosition=-1;
	public static CookieStore cookieStore = null;
	private static FinalHttp http = null;
	
	public static int counter = 0;
	public boolean enabled = true;
	
	private static HttpRequester cache;
	
	/**
	 * Creates the shared HttpRequester on the first call and returns that same instance on every
	 * later call.
	 */
	public static HttpRequester getCache(){
		if (cache == null){
			cache = new HttpRequester();
		}
		
		return cache;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Both static references point at this instance, and they are set before any library is
		// initialized.
		instance = this;
		app = this;

		JPushInterface.init(this);

		SDKInitializer.initialize(this);
		
		LocationHelper.init(this);

	}
}
