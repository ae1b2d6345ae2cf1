/*
 * Home screen fragment. onCreateView inflates the layout, posts the banner request that
 * BannerCallback handles, reverse-geocodes the stored coordinates to fill the address text, and
 * registers SearchReceiver. When SearchReceiver gets "action.search", it asks mSearch for a
 * forward geocode. The result arrives in onGetGeoCodeResult, which clears shopList and calls
 * searchShops, and OrderCallback then builds the shop list adapter. The helper classes in this
 * package read and assign the package-private fields directly. onDestroyView releases the
 * receiver, geocoder and request queue that onCreateView created, so the two must stay paired.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.ServiceAdapter;
import cn.rentafen.kuaixiyi.adapter.ServiceCategoryAdapter;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.MyViewPager;
import cn.rentafen.kuaixiyi.myview.ViewFlow;
import cn.rentafen.kuaixiyi.util.ImageCache;
import cn.rentafen.kuaixiyi.util.MerchantHelper;
import cn.rentafen.kuaixiyi.view.AddressManager;
import cn.rentafen.kuaixiyi.view.LoginActivity;
import cn.rentafen.kuaixiyi.view.MessageActivity;
import cn.rentafen.kuaixiyi.view.SearchActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

public class HomeFragment extends Fragment implements View.OnClickListener,OnGetGeoCoderResultListener{
    private String logTag = "FastFragment";
    private GridView typeGrid;
    ListView orderList;
    ServiceAdapter orderAdapter;
    View rootView;
    List banners;
    ViewFlow bannerFlow;
    /**
     * Static, so every instance shares one list. onCreateView replaces it, and OrderCallback and
     * SearchReceiver build adapters from it.
     */
    public static List shopList;
    TextView addressView;
    private ImageView searchIcon,messageIcon;
    ImageLoader imageLoader;
    private SharedPreferences prefs;
    /**
     * Set only through withPager. PagerTouchListener calls enableSwipe on it for every banner
     * touch, so a fragment built without withPager has a null pager here.
     */
    MyViewPager pager;
	/**
	 * Created in onCreateView with this fragment as its listener. SearchReceiver also calls
	 * geocode on it, so both lookup kinds report back to this class.
	 */
	GeoCoder mSearch ;
    private RequestQueue queue;

    /**
     * 获取商家信息
     */
    public void searchShops(String shopType, boolean query,
                            String longitude, String latitude) {
        // Hands over shopList as the target list, the stored "userid" (empty when not logged in),
        // the coordinates, and an OrderCallback that renders the result into orderList.
        MerchantHelper.loadMerchantList("", getActivity(), shopList, "0",
                query, prefs.getString("userid", ""), longitude, latitude,
                new OrderCallback(this));
    }

    /**
     * 加载幻灯片
     */
    private void loadBanners() {
        AjaxParams params = new AjaxParams();
        // Posts empty parameters to the banner address. The response is parsed by BannerCallback,
        // which fills banners and bannerFlow, so both must be assigned before this call.
        MyApplication.getCache().post(getActivity(),
                ServerConfig.bannersUrl, params, new BannerCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(logTag, "onCreateView FastFragment");
        prefs = getActivity().getSharedPreferences("config",
                getActivity().MODE_PRIVATE);
        rootView = inflater.inflate(R.layout.fragment_fast, null);
        typeGrid = (GridView) rootView.findViewById(R.id.typegrid);
        orderList = (ListView) rootView.findViewById(R.id.lvorder);
        addressView = (TextView) rootView.findViewById(R.id.tvHomAddr);
        searchIcon = (ImageView) rootView.findViewById(R.id.ivSearch);
        messageIcon = (ImageView) rootView.findViewById(R.id.ivMessageCenter);

        ServiceCategoryAdapter adapter = new ServiceCategoryAdapter(
                getActivity());
        orderList.setFocusable(false);
        typeGrid.setAdapter(adapter);
        this.banners = new ArrayList<String>();
        // A fresh list is assigned to the static field on every view creation, dropping the shops
        // of the previous view.
        this.shopList = new ArrayList<>();

        // 实例化请求队列
        queue = Volley.newRequestQueue(getActivity());
        // 实例化ImageLoader
        ImageCache cache = new ImageCache();
        // This loader, built on the queue and ImageCache, is what OrderCallback and SearchReceiver
        // pass to ServiceAdapter for shop images.
        imageLoader = new ImageLoader(queue,
                cache);

        bannerFlow = (ViewFlow) rootView.findViewById(R.id.viewflow);
        // Each touch on the banner re-enables paging swipes on the outer pager.
        bannerFlow.setOnTouchListener(new PagerTouchListener(this));

        // The "latitude" and "longitude" strings saved in the "config" preferences are parsed
        // here. LatLng takes latitude first.
        LatLng ptCenter = new LatLng(Double.valueOf(prefs.getString(
                "latitude", "")), Double.valueOf(prefs.getString(
                "longitude", "")));// 定位的位置

        addressView.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        messageIcon.setOnClickListener(this);
        loadBanners();
        // 初始化搜索模块，注册搜索事件监听

        // Geo搜索
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        // Asynchronous; the address comes back in onGetReverseGeoCodeResult.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(ptCenter));

        orderList.setOnItemClickListener(new HomeShopItemClickListener(this));

        IntentFilter filter = new IntentFilter();
        filter.addAction("action.search");
        filter.addAction("11111");
        // Registered once per created view and unregistered in onDestroyView.
        getActivity().registerReceiver(searchReceiver, filter);

        typeGrid.setOnItemClickListener(new TypeItemClickListener(this));
        return rootView;
    }

    /**
     * Returns a new fragment carrying the pager rather than configuring this one, so the
     * receiver's own pager field is unchanged.
     */
    public HomeFragment withPager(MyViewPager pager) {
        HomeFragment fragment = new HomeFragment();
        fragment.pager = pager;
        return fragment;
    }

    /**
     * Created with the fragment, so the same receiver instance is registered and unregistered on
     * each view cycle.
     */
    private BroadcastReceiver searchReceiver = new SearchReceiver(this);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(searchReceiver);
        mSearch.destroy();
        queue.stop();
    }

    @Override
    public void onClick(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.ivSearch:
                it = new Intent(getActivity(),
                        SearchActivity.class);
                getActivity().startActivity(it);
                break;
            case R.id.tvHomAddr:
                // An empty stored userid sends the user to login; otherwise the address manager
                // opens.
                if (prefs.getString("userid", "").equals("")) {
                    it = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(it);
                } else {
                    it = new Intent(getActivity(), AddressManager.class);
                    getActivity().startActivity(it);
                }
                break;
            case R.id.ivMessageCenter:
                it = new Intent(getActivity(), MessageActivity.class);
                getActivity().startActivity(it);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null or failed result shows a toast and leaves the address text as it was.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(getActivity(), "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        addressView.setText(result.getAddress());
        Log.i("devtag", "getAddress=+"+result.getAddress());
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(getActivity(), "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        // strInfo is only logged.
        String strInfo = String.format("纬度：%f 经度：%f",
                result.getLocation().latitude, result.getLocation().longitude);
        // Clearing first makes the new search replace the listed shops instead of appending to
        // them.
        if (shopList != null && shopList.size() > 0) {
            shopList.clear();
        }
        // Longitude comes before latitude to match searchShops' parameter order. Concatenating
        // with "" turns each double into text.
        searchShops("0", true, result.getLocation().longitude
                + "", result.getLocation().latitude + "");
        Log.i("devtag", "strInfo=+"+strInfo);
    }

}
