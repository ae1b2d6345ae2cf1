/*
 * Lists the user's orders in a pull-to-refresh list. onCreate reads the user id from the "config"
 * preferences and requests the orders, and OrderListCallback receives this activity to handle the
 * reply. It also registers a receiver for "action.refreshOrder" broadcasts, which is unregistered
 * in onDestroy. Item taps go to OrderItemClickListener, which is also handed this activity.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ListView;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.OrderAdapter;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.util.ActivityStack;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

public class MyOrderActivity extends Activity {
	ListView listView;
	List orderList;
	private SharedPreferences preferences;
	private AppTitle titleBar;
	String userId="";
	OrderAdapter adapter;
	private int pageCount=0;
	private int currentPage=1;
	List items=new ArrayList();
	private PullToRefreshListView refreshListView;
	/**
	 * Read from the "isMyCenter" intent extra, false when absent.
	 */
	private boolean isMyCenter=false;
	
	private BroadcastReceiver orderRefreshReceiver = new OrderRefreshReceiver(this);
	
	
	final void loadOrders(int page){
		String url = ServerConfig.baseUrl + "order/showUserOrder.do?";
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		// Always asks for page index 1 with up to 10000 orders per page, so a single request
		// carries the whole list.
		params.put("isPage", "1");
		params.put("pageIndex", "1");
		params.put("countOnEachPage", "10000");
		MyApplication.getCache().post(this, url, params, new OrderListCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myorder);
		ActivityStack.getInstance().addActivity(this);
		isMyCenter=getIntent().getBooleanExtra("isMyCenter", false);
		Log.i("debug", "isMyCenter="+isMyCenter);
		refreshListView = (PullToRefreshListView)findViewById(R.id.order_list);
		listView=refreshListView.getRefreshableView();
		titleBar = (AppTitle)findViewById(R.id.title_bar);
		titleBar.setTitle("我的订单");
		orderList = new ArrayList();
		preferences = getSharedPreferences("config", MODE_PRIVATE);
		userId=preferences.getString("userid", "");
		currentPage=1;
		// Has to follow the preference read above, since the request sends userId.
		loadOrders(1);
		IntentFilter filter = new IntentFilter();  
		filter.addAction("action.refreshOrder");  
		// Paired with unregisterReceiver in onDestroy; registering in onCreate keeps the two
		// balanced across the activity's life.
		registerReceiver(orderRefreshReceiver, filter);
		listView.setOnItemClickListener(new OrderItemClickListener(this));
	}
	@Override  
	protected void onDestroy() {  
		super.onDestroy();  
		unregisterReceiver(orderRefreshReceiver);  
	}  
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes any open progress dialog, then still reaches super, so the activity
		// also finishes.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			if(DialogUtil.isProgressShowing()){
				DialogUtil.dismissProgress();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
