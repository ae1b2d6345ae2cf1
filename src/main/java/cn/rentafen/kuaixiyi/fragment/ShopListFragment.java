/*
 * Lists shops for the saved location, with more pages loaded as the user scrolls. setupList wires
 * the title map button and the item click and scroll listeners, builds a Volley image loader,
 * requests the first page into shops, and registers ShopFavoriteReceiver. ShopListCallback
 * attaches the adapter and stores nextKey. ShopScrollListener sends nextKey back when the last row
 * is shown, and ShopLoadMoreCallback appends the results.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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

public class ShopListFragment extends Fragment {

	ListView listView;
	SharedPreferences prefs;
	/**
	 * Passed to MerchantHelper and read by the list callback, the item click listener and the
	 * adapter.
	 */
	List shops;
	ServiceAdapter adapter;
	ImageLoader imageLoader;
	private RequestQueue requestQueue;

	/**
	 * Absolute list position of the last tapped shop, used to find its row when a favorite
	 * broadcast arrives.
	 */
	int selectedPosition;
	/**
	 * Key returned with each page and passed back to request the following page.
	 */
	String nextKey;
	private AppTitle titleBar;

	private View rootView;
	private int page = 1;

	boolean hasMore = true;
	private boolean loading = false;
	int scrollOffset = 0;

	private BroadcastReceiver shopReceiver = new ShopFavoriteReceiver(this);

	/**
	 * Must run after rootView is inflated, since every view lookup here reads from it.
	 */
	private void setupList() {
		shops = new ArrayList();
		listView = (ListView) rootView.findViewById(R.id.shop_list);
		titleBar = (AppTitle) rootView.findViewById(R.id.shop_list_title);
		titleBar.setTitle("");
		titleBar.hideBack();
		titleBar.getMapImage().setOnClickListener(new ShopMapClickListener(this));
		prefs = getActivity().getSharedPreferences("config",
				getActivity().MODE_PRIVATE);

		listView.setOnItemClickListener(new ShopItemClickListener(this));
		listView.setOnScrollListener(new ShopScrollListener(this));

		// The queue backs the image loader and is stopped in onDestroyView.
		requestQueue = Volley.newRequestQueue(getActivity());
		ImageCache imageCache = new ImageCache();
		imageLoader = new ImageLoader(requestQueue, imageCache);

		// The first page uses key "0" with the true flag, while later pages pass nextKey with
		// false; the location comes from the longitude and latitude preferences.
		MerchantHelper.loadMerchantList("", getActivity(),
				shops, "0", true, prefs.getString("userid", ""),
				prefs.getString("longitude", ""), prefs.getString("latitude", ""),
				new ShopListCallback(this));

		IntentFilter filter = new IntentFilter();
		filter.addAction("action.refreshShop");
		getActivity().registerReceiver(shopReceiver, filter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.shop_list_activity, null);
		setupList();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		requestQueue.stop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration made in setupList.
		getActivity().unregisterReceiver(shopReceiver);
	}
}
