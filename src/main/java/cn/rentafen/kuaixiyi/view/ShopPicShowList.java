/*
 * Shows a shop's photo album in a pull-to-refresh grid. onCreate sets up a Volley queue and image
 * loader and resets the static shopPics list. It then posts MyApplication.shopId to the
 * shop-pictures endpoint, and PicListCallback receives the reply. Taps on grid cells go to
 * PicItemClickListener, and onDestroy stops the queue.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.util.ImageCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

/**
 * 店铺列表相册
 */
public class ShopPicShowList extends Activity {
	GridView gridView;
	private AppTitle title;
	private PullToRefreshGridView pullRefreshGrid;
	ImageLoader imageLoader;
	RequestQueue queue;
	/**
	 * Static, so it outlives this activity and can be reached from other classes. Each onCreate
	 * replaces it with a new empty list.
	 */
	public static List shopPics = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_shop_pic);
		title = (AppTitle) findViewById(R.id.shop_pic_title);
		title.setTitle("商家相册");
		title.setBackListener(this);
		queue = Volley.newRequestQueue(this);
		ImageCache cache = new ImageCache();
		imageLoader = new ImageLoader(queue, cache);
		shopPics = new ArrayList();
		pullRefreshGrid = (PullToRefreshGridView) findViewById(R.id.gridView);
		// The click listener goes on the inner GridView returned by getRefreshableView, not on the
		// pull-to-refresh wrapper.
		gridView = pullRefreshGrid.getRefreshableView();
		gridView.setOnItemClickListener(new PicItemClickListener(this));

		String url = ServerConfig.baseUrl + "merchants/getShopPics.do?";

		AjaxParams params = new AjaxParams();
		// The shopId parameter is filled from MyApplication.shopId, as in the detail screen.
		params.put("shopId", MyApplication.shopId);
		MyApplication.getCache().post(this, url, params,
				new PicListCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		queue.stop();
	}
}
