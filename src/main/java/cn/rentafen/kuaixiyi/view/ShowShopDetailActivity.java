/*
 * Shows one of three shop pages, chosen by the int extra "shop_type". Type 1 is a price list with
 * three category tabs, type 2 is the comment list, and type 3 shows only the empty-state text.
 * Each page loads its data for MyApplication.shopId and hands the reply to a callback object that
 * is given this activity. The lists, adapters and tab state are package-visible fields those
 * callbacks can reach. Only the views of the chosen page are looked up, so the fields for the
 * other pages stay null. Any other shop_type sets no title and loads nothing.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.ReviewAdapter;
import cn.rentafen.kuaixiyi.bean.ClosePrice;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.util.ActivityStack;
import cn.rentafen.kuaixiyi.util.ImageCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

/**
 * 展示商家相关信息
 */
public class ShowShopDetailActivity extends Activity implements View.OnClickListener {
	private AppTitle title;
	ImageLoader imageLoader;
	RequestQueue queue;
	TextView emptyView;
	ListView mainTypeList;
	List<ClosePrice> mainTypes = new ArrayList<ClosePrice>();
	private List categories = new ArrayList();
	int pageIndex = 0;
	/**
	 * Index of the highlighted tab: 0, 1 or 2, matching the mainTypeId that the same click sends
	 * through loadCategories.
	 */
	int selectedTab = 0;
	// 评论
	ListView commentList;
	ReviewAdapter commentAdapter;
	List comments;
	List priceItems = new ArrayList();
	private LinearLayout tabBar;
	TextView tabFirst;
	TextView tabSecond;
	TextView tabThird;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_shop_detail);
		ActivityStack.getInstance().addActivity(this);
		title = (AppTitle) findViewById(R.id.shop_detail_title);
		emptyView = (TextView) findViewById(R.id.empty_view);
		title.setBackListener(this);
		// getExtras() is used directly, so the intent must carry extras. A missing shop_type reads
		// as 0 and matches no case.
		int shopType = this.getIntent().getExtras().getInt("shop_type");
		queue = Volley.newRequestQueue(this);
		ImageCache cache = new ImageCache();
		imageLoader = new ImageLoader(queue, cache);
		switch (shopType) {
		case 1:
			title.setTitle("价目表");
			mainTypeList = (ListView) findViewById(R.id.priceList);
			tabBar = (LinearLayout) findViewById(R.id.original_tab_bar);
			tabFirst = (TextView) findViewById(R.id.tab1);
			tabSecond = (TextView) findViewById(R.id.tab2);
			tabThird = (TextView) findViewById(R.id.tab3);
			mainTypeList.setVisibility(View.VISIBLE);
			tabBar.setVisibility(View.VISIBLE);
			tabFirst.setOnClickListener(this);
			tabSecond.setOnClickListener(this);
			tabThird.setOnClickListener(this);
			// The price page opens on the first tab. Category "0" and the shop's main types are
			// requested as two independent requests, whose replies can arrive in either order.
			loadCategories("0");
			loadMainTypes();
			break;
		case 2:
			title.setTitle("评价");
			commentList = (ListView) findViewById(R.id.comment_list);
			commentList.setVisibility(View.VISIBLE);
			comments = new ArrayList();
			loadComments();

			break;
		case 3:
			title.setTitle("商家活动");
			emptyView.setVisibility(View.VISIBLE);
			break;
		}
		// the price list is only set up for shop_type 1
		if (mainTypeList != null) {
			mainTypeList.setOnItemClickListener(new PriceItemClickListener(this));
		}

	}

	private void loadComments() {
		// shopId travels in the query string, while the token is posted as a form field named by
		// MyApplication.numberKey.
		String url = ServerConfig.baseUrl + "comment/commentList.do?shopId="
				+ MyApplication.shopId;
		// On the first call commentAdapter is null, so the request is sent. Once an adapter has
		// been assigned, this only refreshes it and fetches nothing new.
		if (commentAdapter != null) {
			commentAdapter.notifyDataSetChanged();
		} else {
			FinalHttp fh = new FinalHttp();
			AjaxParams params = new AjaxParams();
			params.put(MyApplication.numberKey, MyApplication.token);
			fh.post(url, params, new CommentListCallback(this));
		}
	}

	public void loadMainTypes() {
		FinalHttp fh = new FinalHttp();
		String url = ServerConfig.baseUrl
				+ "merchants/getShopMainTypes.do?";

		AjaxParams params = new AjaxParams();
		params.put("shopId", MyApplication.shopId);
		MyApplication.getCache().post(this, url, params, new MainTypeCallback(this));
	}

	/**
	 * categoryId is sent as mainTypeId. The tabs pass "0", "1" and "2".
	 */
	void loadCategories(String categoryId) {
		FinalHttp fh = new FinalHttp();
		String url = ServerConfig.baseUrl
				+ "price/getACategoryByMainType.do?";
		AjaxParams params = new AjaxParams();
		params.put("shopId", MyApplication.shopId);
		params.put("mainTypeId", categoryId);
		// Each call sends a fresh request through its own FinalHttp, including repeated clicks on
		// the same tab.
		fh.post(url, params, new PriceListCallback(this));
	}

	@Override
	public void onClick(View v) {
		// The underline drawable is given its minimum size as bounds, because setCompoundDrawables
		// uses the bounds already set instead of measuring the drawable.
		Drawable draw = getResources().getDrawable(R.drawable.line_bg);
		draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
		switch (v.getId()) {
		case R.id.tab1:
			// Each case puts the underline and the title colour on its own tab and clears both
			// from the other two, so exactly one tab looks selected.
			tabFirst.setCompoundDrawables(null, null, null, draw);
			tabSecond.setCompoundDrawables(null, null, null, null);
			tabThird.setCompoundDrawables(null, null, null, null);
			tabFirst.setTextColor(getResources().getColor(R.color.title_bg));
			tabSecond.setTextColor(getResources()
					.getColor(R.color.order_bg_color));
			tabThird.setTextColor(getResources()
					.getColor(R.color.order_bg_color));
			loadCategories("0");
			selectedTab = 0;
			break;
		case R.id.tab2:
			tabFirst.setCompoundDrawables(null, null, null, null);
			tabSecond.setCompoundDrawables(null, null, null, draw);
			tabThird.setCompoundDrawables(null, null, null, null);
			tabFirst.setTextColor(getResources()
					.getColor(R.color.order_bg_color));
			tabSecond.setTextColor(getResources().getColor(R.color.title_bg));
			tabThird.setTextColor(getResources()
					.getColor(R.color.order_bg_color));
			loadCategories("1");
			selectedTab = 1;
			break;
		case R.id.tab3:
			tabFirst.setCompoundDrawables(null, null, null, null);
			tabSecond.setCompoundDrawables(null, null, null, null);
			tabThird.setCompoundDrawables(null, null, null, draw);
			tabFirst.setTextColor(getResources()
					.getColor(R.color.order_bg_color));
			tabSecond.setTextColor(getResources()
					.getColor(R.color.order_bg_color));
			tabThird.setTextColor(getResources().getColor(R.color.title_bg));
			loadCategories("2");
			selectedTab = 2;
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the Volley queue behind imageLoader. The FinalHttp requests are not sent through
		// this queue.
		queue.stop();
	}
}
