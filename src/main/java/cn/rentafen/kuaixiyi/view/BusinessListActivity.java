/*
 * Lists the shops of one service type and loads more pages as the user scrolls. The "shopType"
 * extra chooses the title and goes to MerchantHelper.loadMerchantList, which fills the shared
 * shops list. The first page uses ShopListCallback; each later page, requested when scrolling
 * stops on the last row, uses ShopUpdateCallback. A receiver for "action.refreshShop" stays
 * registered from onCreate until onDestroy.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.ServiceAdapter;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.util.ActivityStack;
import cn.rentafen.kuaixiyi.util.DialogUtil;
import cn.rentafen.kuaixiyi.util.ImageCache;
import cn.rentafen.kuaixiyi.util.MerchantHelper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

public class BusinessListActivity extends Activity implements AbsListView.OnScrollListener{
	
	/**
	 * Handed to MerchantHelper on every load, so each page's results go into this same list.
	 */
	List shops;
	ListView shopList;
	ServiceAdapter shopAdapter;
	private AppTitle appTitle;
	private SharedPreferences preferences;
	private String shopType;
	ImageLoader imageLoader;
	private RequestQueue queue;
	int shopTypeIndex = 0;
	int pageNo = 0;
	/**
	 * Sent as the paging cursor for later pages, while the first load passes the literal "0".
	 */
	String lastId;
	int flag;
	private BroadcastReceiver refreshReceiver = new ShopFavoriteReceiver(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.business_list_layout);
		ActivityStack.getInstance().addActivity(this);
		shops = new ArrayList();
		shopList = (ListView) findViewById(R.id.business_list);
		// shopType must be numeric when present, or Integer.valueOf throws.
		shopType = getIntent().getStringExtra("shopType");
		appTitle = (AppTitle) findViewById(R.id.business_title);
		if(shopType != null){
			// Values 0 to 6 each set a title and a matching shopTypeIndex; any other number leaves
			// the title unset and shopTypeIndex at 0.
			switch (Integer.valueOf(shopType))
			{
			case 0:
				appTitle.setTitle("服装干洗");
				shopTypeIndex = 0;
				break;
				
			case 1:
				appTitle.setTitle("高端养护");
				shopTypeIndex = 1;
				break;
				
			case 2:
				appTitle.setTitle("服装修改");
				shopTypeIndex = 2;
				break;
				
			case 3:
				appTitle.setTitle("加急干洗");
				shopTypeIndex = 3;
				break;
				
			case 4:
				appTitle.setTitle("鞋类清洗");
				shopTypeIndex = 4;
				break;
			case 5:
				appTitle.setTitle("旅行速洗");
				shopTypeIndex = 5;
				break;
			case 6:
				appTitle.setTitle("皮具修理");
				shopTypeIndex = 6;
				break;
			}
		}
		
		appTitle.getMapImage().setOnClickListener(new OpenMapClickListener(this));
		appTitle.setBackListener(this);
		preferences = getSharedPreferences("config", MODE_PRIVATE);
		shopList.setOnItemClickListener(new ShopItemClickListener(this));
		shopList.setOnScrollListener(this);
		queue = Volley.newRequestQueue(this);
		ImageCache imageCache = new ImageCache();
		imageLoader = new ImageLoader(queue, imageCache);
		// The true flag marks the first load; the scroll handler repeats the call with false and
		// lastId.
		MerchantHelper.loadMerchantList(shopType, this, shops, "0", true, preferences.getString("userid", ""),
        		preferences.getString("longitude", ""), preferences.getString("latitude", ""), new ShopListCallback(this));
		IntentFilter filter = new IntentFilter();
		filter.addAction("action.refreshShop");
		registerReceiver(refreshReceiver, filter);
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering pairs with the registerReceiver call in onCreate; both run once per
		// activity instance.
		unregisterReceiver(refreshReceiver);
		queue.stop();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes any open progress dialog before the default back handling finishes the
		// activity.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			DialogUtil.dismissProgress();
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(scrollState == SCROLL_STATE_IDLE){
			// load the next page once the list has been scrolled to its end
			if(shopList.getLastVisiblePosition() == shopList.getCount()-1){
				// Fires each time scrolling settles on the last row, so settling there twice sends
				// two requests.
				MerchantHelper.loadMerchantList(shopType, this, shops, lastId, false, preferences.getString("userid", ""),
		        		preferences.getString("longitude", ""), preferences.getString("latitude", ""), new ShopUpdateCallback(this));
			}
		}
	}

}
