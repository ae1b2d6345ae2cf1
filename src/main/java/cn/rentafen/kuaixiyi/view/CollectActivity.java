/*
 * Shows the user's favourite shops. initViews reads the user id and stored coordinates from the
 * "config" preferences, posts them to the favourites endpoint and hands the response to
 * CollectListCallback. Row clicks go to CollectItemClickListener, and a receiver for
 * "action.refreshcollect" stays registered until onDestroy.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.CollectShopAdapter;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

public class CollectActivity extends Activity {

	/**
	 * Created empty in onCreate before initViews starts the request.
	 */
	List collected;
	List items = new ArrayList();
	CollectShopAdapter collectAdapter;
	private String longitude;
	private String latitude;
	private String userId;
	private SharedPreferences preferences;
	ListView collectList;
	private AppTitle appTitle;

	
	/**
	 * Preferences must be read before loadCollects, because the request sends userId, longitude
	 * and latitude, which default to empty strings.
	 */
	private void initViews(){
		collectList = (ListView) findViewById(R.id.collect_list);
		appTitle = (AppTitle) findViewById(R.id.my_collect_title);
		preferences = getSharedPreferences("config", MODE_PRIVATE);
		longitude = preferences.getString("longitude", "");
		latitude = preferences.getString("latitude", "");
		userId = preferences.getString("userid", "");
		appTitle.setBackListener(this);
		appTitle.setTitle("我的收藏");
		loadCollects();
		setListeners();
		IntentFilter filter = new IntentFilter();
		filter.addAction("action.refreshcollect");
		// Registered here and unregistered in onDestroy; initViews runs once, from onCreate.
		registerReceiver(refreshReceiver, filter);

	}
	
	private void setListeners(){
		collectList.setOnItemClickListener(new CollectItemClickListener(this));
		
	}
		

	
	final void loadCollects(){
		AjaxParams ajaxParams = new AjaxParams();
		String url = ServerConfig.baseUrl + "userSC/scListNew.do?";
		ajaxParams.put("userId", userId);
		ajaxParams.put("longitude", longitude);
		ajaxParams.put("latitude", latitude);
		MyApplication.getCache().post(
				CollectActivity.this,
				url,
				ajaxParams,
			new	CollectListCallback(this)
			);
	}
	
	/**
	 * Built as a field initializer, so the receiver exists before onCreate registers it.
	 */
	private BroadcastReceiver refreshReceiver = new CollectRefreshReceiver(this);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.collect_layout);
		collected = new ArrayList();
		initViews();

	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(refreshReceiver);
	}

}
