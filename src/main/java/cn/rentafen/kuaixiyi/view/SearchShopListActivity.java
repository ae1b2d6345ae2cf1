/*
 * Shows the shops that match the term passed as the "shopName" extra. onCreate reads the saved
 * longitude and latitude from the "config" preferences, which are empty strings when absent, and
 * builds a Volley request queue and image loader. It then hands the shops list, the term and the
 * coordinates to MerchantHelper.searchMerchants, together with a SearchShopCallback bound to this
 * activity. The back key opens a fresh SearchActivity, and onDestroy stops the queue.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.ServiceAdapter;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.util.ImageCache;
import cn.rentafen.kuaixiyi.util.MerchantHelper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索店铺结果
 *
 */
public class SearchShopListActivity extends Activity {
	List shops;
	ServiceAdapter shopAdapter;
	ListView shopList;
	private AppTitle title;
	ImageLoader imageLoader;
	RequestQueue queue;
	private TextView currentSearchText;
	private String shopName;
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_shop_list);
		prefs = getSharedPreferences("config", Context.MODE_PRIVATE);
		shops = new ArrayList();
		title = (AppTitle) findViewById(R.id.title_bar);
		shopList = (ListView) findViewById(R.id.search_result_list);
		currentSearchText = (TextView) findViewById(R.id.current_search);
		title.getBack().setOnClickListener(new SearchShopClickListener(this));
		// Without the extra, shopName is null, and the label below shows the text null after the
		// prefix.
		shopName = getIntent().getStringExtra("shopName");
		title.setTitle("搜索商家");
		currentSearchText.setText("当前搜索:" + shopName);
		queue = Volley.newRequestQueue(this);
		ImageCache cache = new ImageCache();
		imageLoader = new ImageLoader(queue, cache);

		shopList.setOnItemClickListener(new SearchShopItemClickListener(this));
		MerchantHelper.searchMerchants(this, shops, shopName, prefs.getString(
				"longitude", ""), prefs.getString("latitude", ""),
				new SearchShopCallback(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back opens a new SearchActivity, because SearchActivity finished itself before
			// starting this screen and is no longer on the back stack.
			Intent intent = new Intent(this, SearchActivity.class);
			startActivity(intent);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the queue halts its dispatchers once the screen is gone, so queued image
		// requests are no longer processed.
		queue.stop();
	}
}
