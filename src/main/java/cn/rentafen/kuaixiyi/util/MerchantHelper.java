/*
 * Posts merchant list requests to the server and opens a merchant's detail screen. Both request
 * methods send form params through MyApplication.getCache() and pass the reply to a callback. That
 * callback parses the reply into OrderDetail items and reports them to the DataCallback. The
 * static currentDist and firstLoad fields are shared with MerchantRefreshCallback and
 * MerchantSearchCallback, which write them while parsing.
 */
package cn.rentafen.kuaixiyi.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.bean2.OrderDetail;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.view.BusinessDetailsActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import net.tsz.afinal.http.AjaxParams;

public class MerchantHelper {
	/**
	 * Holds the dist of the last merchant parsed by either callback; null until a reply with data
	 * arrives.
	 */
	static String currentDist = null;
	/**
	 * MerchantRefreshCallback sets this to false after its first empty non-refresh reply, so that
	 * toast appears only while it is still true.
	 */
	static boolean firstLoad = true;

	public static void searchMerchants(Activity activity, List merchants,
			String shopName, String longitude, String latitude,
			DataCallback listener) {
		// One-decimal star formatter with US symbols, so the callback's Float.valueOf always sees
		// '.' as the separator; 0 formats as ".0", which still parses as 0.0.
		final DecimalFormat fnum = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
		final String url = ServerConfig.baseUrl
				+ "/merchants/getMerchantsBySearch.do?";
		final AjaxParams params = new AjaxParams();
		params.put("shopName", shopName);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		MyApplication.getCache().post(activity, url, params, 
				new MerchantSearchCallback(activity,fnum,merchants,listener));
		
	}
	
	/**
	 * Copies the OrderDetail at index i into the extras sent to BusinessDetailsActivity. The field
	 * names don't match the keys: as the callbacks fill them, payMethod carries shopName, orderNo
	 * shopPic, size the address, and state the distance. objects must hold an OrderDetail at i,
	 * else the cast or get throws.
	 */
	public static void openMerchantDetails(Context context,
			List objects, int i, int orderType){
		Bundle bundle=new Bundle();
		bundle.putString("name", ((OrderDetail)objects.get(i)).getPayMethod());
		bundle.putString("url", ((OrderDetail)objects.get(i)).getOrderNo());
		bundle.putString("addr", ((OrderDetail)objects.get(i)).getSize());
		bundle.putString("discount", ((OrderDetail)objects.get(i)).getSubtitle());
		bundle.putString("minus", ((OrderDetail)objects.get(i)).getNote());
		bundle.putString("count", ((OrderDetail)objects.get(i)).getCount()+"");
		bundle.putString("dist", ((OrderDetail)objects.get(i)).getCreateTime());
		bundle.putFloat("level", ((OrderDetail)objects.get(i)).getWeight());
		bundle.putString("tel", ((OrderDetail)objects.get(i)).getPhone());
		bundle.putString("open", ((OrderDetail)objects.get(i)).getReceiver());
		bundle.putString("close", ((OrderDetail)objects.get(i)).getAddress());
		bundle.putString("all_order_number", ((OrderDetail)objects.get(i)).getRemark());
		bundle.putInt("orderType", orderType);
		bundle.putString("single_activity_name", ((OrderDetail)objects.get(i)).getTitle());
		bundle.putInt("distance", ((OrderDetail)objects.get(i)).getState());
		bundle.putBoolean("isMap", false);
		
		Intent intent = new Intent(context, BusinessDetailsActivity.class);
		intent.putExtra("collect", "list");
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public static void loadMerchantList(String shopTypeId, 
			Activity activity, 
			List merchants, 
			String dist, 
			boolean isRefresh, 
			String userId, 
			String longitude, 
			String latitude, 
			DataCallback listener){
		final DecimalFormat fnum = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
		final String url = ServerConfig.baseUrl
				+ "merchants/commentMerchants.do?";
		final AjaxParams params = new AjaxParams();
		
		// A null or empty shopTypeId leaves out the filter.
		if (shopTypeId != null && !shopTypeId.equals("")) {
			params.put("shopTypeId", shopTypeId);
		}
		
		params.put("userId", userId);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("isPage", "1");
		params.put("dist", dist);
		
		Log.i("devtag", "获取到的商店类型====="+shopTypeId);
		
		// isRefresh decides in the callback whether items are gathered into merchants and reported
		// once, or reported one by one.
		MyApplication.getCache().post(activity, url, params,
				new MerchantRefreshCallback(isRefresh,activity,listener,fnum,merchants));
	}
}
