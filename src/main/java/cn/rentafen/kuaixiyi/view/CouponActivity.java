/*
 * Shows the user's coupons. onCreate sends two independent POSTs through the shared cache: one for
 * the rule text, handled by CouponInfoCallback, and one for the coupon list, handled by
 * CouponListCallback. The two requests may complete in either order. A Volley queue and image
 * loader are created here, and the queue is stopped in onDestroy.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.CouponAdapter;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.util.ImageCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

public class CouponActivity extends Activity{
	private SharedPreferences prefs;
	private AppTitle titleBar;
	private PullToRefreshListView refreshListView;
	ListView listView;
	CouponAdapter couponAdapter;
	/**
	 * Raw list that starts empty in onCreate.
	 */
	List couponList;
	ImageLoader imageLoader;
	RequestQueue requestQueue;
	TextView usageText;
	TextView rulesText;
	TextView couponCountText;
	TextView expireText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon);
		prefs = getSharedPreferences("config", MODE_PRIVATE);
		couponList = new ArrayList();
		refreshListView = (PullToRefreshListView) findViewById(R.id.coupons);
		listView = refreshListView.getRefreshableView();
		titleBar = (AppTitle) findViewById(R.id.coupon_title);
		titleBar.setTitle("我的优惠");
		titleBar.setBackListener(this);
		// Volley.newRequestQueue starts the queue immediately. onDestroy stops it so its threads
		// do not outlive the screen.
		requestQueue = Volley.newRequestQueue(this);
		ImageCache imageCache = new ImageCache();
		imageLoader = new ImageLoader(
				requestQueue, imageCache);
		
		rulesText = (TextView) findViewById(R.id.coupon_use_rules);
		couponCountText = (TextView) findViewById(R.id.coupon_count2);
		expireText = (TextView) findViewById(R.id.coupon_expire);
		usageText = (TextView) findViewById(R.id.coupon_usage);
		String url = ServerConfig.baseUrl + "user/getRules.do?";
		AjaxParams params = new AjaxParams();
		// Fixed flag value sent with the rules request.
		params.put("flag", "2223");
		MyApplication.getCache().post(this, url, params, new CouponInfoCallback(this));
		
		url = ServerConfig.baseUrl + "user/getUserCoupon.do?";
	   params = new AjaxParams();
		// Falls back to "" when no user id is stored. The request is sent even then.
		params.put("userId", prefs.getString("userid", ""));
		params.put("flag", "1");
		params.put("state", "1");
		MyApplication.getCache().post(this, url, params, new CouponListCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops this screen's own queue. Requests already sent through MyApplication.getCache()
		// are not tied to it.
		requestQueue.stop();
	}
}
