/*
 * Home screen. It initialises the map SDK and location helper, registers a coupon-refresh
 * receiver, shows a grid of service categories and requests banners. Grid positions 0 to 3 open
 * the map, orders, coupons or a share dialog, and orders and coupons send logged-out users to the
 * login screen. Back must be pressed twice within two seconds to exit. Each resume marks this tab
 * as selected and finishes every other tracked activity.
 */
package cn.rentafen.kuaixiyi.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.ServiceCategoryAdapter;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.HomeViewBottom;
import cn.rentafen.kuaixiyi.myview.LocationHelper;
import cn.rentafen.kuaixiyi.myview.ViewFlow;
import cn.rentafen.kuaixiyi.util.ActivityStack;
import cn.rentafen.kuaixiyi.util.AppUtils;
import cn.rentafen.kuaixiyi.util.DialogUtil;
import cn.rentafen.kuaixiyi.util.ImageCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.baidu.mapapi.SDKInitializer;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

@SuppressLint("NewApi")
public class HomeActivity extends Activity implements AdapterView.OnItemClickListener{

	private PullToRefreshGridView refreshGridView;
	private GridView gridView;
	List dataList;
	private HomeViewBottom bottomView;
	private SharedPreferences prefs;
	private long lastBackTime;
	public static int tabIndex = 0;
	/**
	 * Final fields with constant initialisers, so they are allowed as switch case labels.
	 */
	final int mapPosition = 0;
	final int orderPosition = 1;
	private BroadcastReceiver refreshReceiver = new CouponRefreshReceiver(this);

	ImageLoader imageLoader;
	RequestQueue requestQueue;
	ViewFlow bannerFlow;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView because the map SDK must be initialised before map views are
		// inflated.
		SDKInitializer.initialize(getApplicationContext());
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
	
		setContentView(R.layout.activity_home);
		ActivityStack.getInstance().addActivity(this);
		LocationHelper.init(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("action.refreshCoupon");
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(refreshReceiver, filter);
		prefs = getSharedPreferences("config", MODE_PRIVATE);
		refreshGridView = (PullToRefreshGridView) findViewById(R.id.service_category);
		gridView = refreshGridView.getRefreshableView();
		bottomView = (HomeViewBottom) findViewById(R.id.my_view_bottom);
		ServiceCategoryAdapter adapter = new ServiceCategoryAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);

		requestQueue = Volley.newRequestQueue(this);
		ImageCache imageCache = new ImageCache();
		imageLoader = new ImageLoader(
				requestQueue, imageCache);
		dataList = new ArrayList();
		AjaxParams params = new AjaxParams();
		// The banner request carries no parameters. BannerCallback handles the reply.
		MyApplication.getCache().post(this, ServerConfig.bannersUrl, params, new BannerCallback(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		requestQueue.stop();
		// selectedPosition is -1 whenever this screen is paused or destroyed and 1 only while it is
		// resumed.
		MyApplication.selectedPosition=-1;
		unregisterReceiver(refreshReceiver);
	}
	
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		switch (position) {
		case mapPosition:
			Intent intent = new Intent(HomeActivity.this, MapActivity.class);
			intent.putExtra("isMyGesture", true);
			startActivity(intent);
			break;
		case orderPosition:
			// An empty stored user id means not logged in, so the login screen opens instead of
			// orders.
			if(prefs.getString("userid", "").equals("")){
				Intent loginIntent = new Intent(this, LoginActivity.class);
				startActivity(loginIntent);
			}else{
				Intent orderIntent = new Intent(this, MyOrderActivity.class);
				startActivity(orderIntent);
			}
			break;
		case 2:
			if(prefs.getString("userid", "").equals("")){
				Intent loginIntent = new Intent(this, LoginActivity.class);
				startActivity(loginIntent);
			}else{
				Intent couponIntent = new Intent(this, CouponActivity.class);
				startActivity(couponIntent);
			}
			break;
		case 3:
			if(AppUtils.isNetworkAvailable(this)){
				// The progress dialog stays up while the share dialog loads. onKeyDown dismisses
				// it on back.
				DialogUtil.showProgress(this, "");
				AppUtils.showShareDialog(this);
			}else{
				Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
			}
			
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DialogUtil.dismissProgress();
			// lastBackTime starts at 0, so the first press always shows the toast. For example,
			// after a press at 10000 ms, a press at 11500 exits, while a press at 12500 shows the
			// toast again and resets the time.
			if (System.currentTimeMillis() - lastBackTime > 2000) {
				lastBackTime = System.currentTimeMillis();
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
			} else {
				// exitApp runs before this screen finishes itself.
				ActivityStack.getInstance().exitApp();
				finish();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		// Returning true consumes the back key, so the default finish never runs on the first
		// press.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MyApplication.selectedPosition=-1;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		bottomView.setFocus(true);
		MyApplication.selectedPosition=1;
		// Runs on every resume, so returning home closes everything else tracked by ActivityStack.
		ActivityStack.getInstance().finishAllExceptHome();
	}
}
