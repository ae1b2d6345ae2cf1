/*
 * Shows a Baidu map at zoom 14 with one marker per nearby merchant. onCreate initialises the SDK
 * before inflating the map, then starts the location client and attaches the marker, map, button
 * and status-change listeners. loadNearbyMerchants posts a query built from userId and a
 * coordinate pair to AccountListCallback. showMarkers replaces all overlays with markers that each
 * carry their AccountInfo. The lifecycle methods pass events to mapView and start or stop location
 * updates.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.bean.AccountInfo;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.tsz.afinal.http.AjaxParams;

public class MapActivity extends Activity {

	private BitmapDescriptor markerIcon;
	LatLng currentLatLng;
	InfoWindowLoadTask queryTask;
	private SharedPreferences prefs;
	private ImageView locateButton, listButton;
	private AppTitle appTitle;
	private LocationClient locationClient;
	public LocationListener locationListener;
	volatile boolean mapReady = true;
	ImageView shopIcon;
	AccountInfo accountInfo;
	InfoWindow infoWindow;
	MapView mapView = null;
	BaiduMap baiduMap;
	private String userId;
	double centerLatitude;
	double centerLongitude;
	double lastLatitude;
	double lastLongitude;
    LatLng centerPoint = null;
	double latitude;
	double longitude;
	View popupView = null;
	public List markers = new ArrayList();

	private void initLocation() {
		locationClient = new LocationClient(this);
		// Must run after onCreate assigns baiduMap, which it uses here.
		baiduMap.setMyLocationEnabled(true);
		locationListener = new LocationListener(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// Fixes are requested in bd09ll, the Baidu latitude and longitude system used by the map's
		// LatLng values.
		option.setCoorType("bd09ll");
		option.setLocationMode(LocationMode.Battery_Saving);
		option.setAddrType("all");
	    // The scan span is in milliseconds, so periodic fixes arrive about every 8 minutes 20
	    // seconds.
	    option.setScanSpan(500000);
		locationClient.setLocOption(option);
		option.setIsNeedAddress(true);
		locationClient.start();
	}

	private void initMapClick() {
		baiduMap.setOnMapClickListener(new MapClickListener(this));
	}

	private void initMarkerClick() {
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
	}

	public double getCenterLatitude() {
		// Reads the live camera target, so the value follows panning at the moment of the call.
		return baiduMap.getMapStatus().target.latitude;
	}

	public double getCenterLongitude() {
		return baiduMap.getMapStatus().target.longitude;
	}

	// 定位查询
	public void loadNearbyMerchants(double loadLon, double loadLat) {
		// Locale.US forces a dot decimal separator; e.g. userId "42", lon 116.4 and lat 39.9 give
		// "userId=42&longitude=116.400000&latitude=39.900000&isPage=1", all in the URL, so param
		// stays empty.
		String queryUrl = ServerConfig.baseUrl + "merchants/"
				+ "commentMerchants.do?" + "userId=" + userId + "&longitude="
				+ String.format(Locale.US, "%.6f", loadLon) + "&latitude="
				+ String.format(Locale.US, "%.6f", loadLat) + "&isPage=" + 1;
		AjaxParams param = new AjaxParams();
		MyApplication.getCache().post(this, queryUrl, param,
				new AccountListCallback(this));
	}

	//显示地图上的标记
	public void showMarkers(List list) {
		if (baiduMap != null) {
			// Removes every overlay, so each call replaces the previous markers instead of adding
			// to them.
			baiduMap.clear();
			LatLng p = null;
			for (int i = 0; i < list.size(); i++) {
				// Every list item must be an AccountInfo, and also Serializable for the bundle
				// below, or the casts throw.
				p = new LatLng(((AccountInfo) list.get(i)).getLatitude(),
						((AccountInfo) list.get(i)).getLongitude());
				MarkerOptions markerOptions = new MarkerOptions()
						.position(p).icon(markerIcon).zIndex(15);
				// 创建OverlayOptions属性
				MarkerOptions option = new MarkerOptions().position(p).icon(markerIcon)
						.zIndex(15);
				// 将overlay 添加至地图中
				Marker marker = (Marker) baiduMap.addOverlay(option);
				Bundle bundle = new Bundle();
				// Stores the merchant under the key "info" so later code can get it back from the
				// marker.
				bundle.putSerializable("info", (Serializable) list.get(i));
				marker.setExtraInfo(bundle);
		}
			MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(centerPoint);
			baiduMap.setMapStatus(status);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Initialised before setContentView, because the layout inflates a MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_map);

		appTitle = (AppTitle) findViewById(R.id.appTitle);
		appTitle.setBackListener(this);
		appTitle.setTitle("地图");
		appTitle.setRightText("列表");
		appTitle.setRightTextSize(16.0f);

		listButton = (ImageView) findViewById(R.id.listButton);

		prefs = getSharedPreferences("config", MODE_PRIVATE);
		userId = prefs.getString("userid", "");

		mapReady = true;
		mapView = (MapView) findViewById(R.id.aMapView);
		mapView.showZoomControls(false);
		mapView.showScaleControl(false);
		locateButton = (ImageView) findViewById(R.id.btnLocate);

		baiduMap = mapView.getMap();

		markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker);

		// Sets the zoom before location starts, so the first fixes appear at level 14.
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14.0f));

		initLocation();

		initMarkerClick();
		initMapClick();

		listButton.setOnClickListener(new MapCloseListener(this));
		locateButton.setOnClickListener(new MapLocateClickListener(this));
		
		baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener(this));
	}

	protected void onDestroy() {
		super.onDestroy();
		// 清除地图上标记，将他们依次回收
		baiduMap.clear();
		if (markerIcon != null)
			markerIcon.recycle();
		if (queryTask != null)
			queryTask.cancel(true);
		// The client was already stopped in onStop, which always runs before onDestroy, so only
		// the listener is removed here.
		locationClient.unRegisterLocationListener(locationListener);
		mapView.onDestroy();
		mapView = null;
	}

	protected void onPause() {
		super.onPause();
		// MapView requires its pause and resume events to be passed on from the activity.
		mapView.onPause();
	}

	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	protected void onRestart() {
		super.onRestart();
		// 重新打开定位图层
		baiduMap.setMyLocationEnabled(true);
		locationClient.start();
	}

	protected void onStop() {
		// 关闭定位图层
		baiduMap.setMyLocationEnabled(false);
		locationClient.stop();
		super.onStop();
	}

}
