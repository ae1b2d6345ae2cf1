/*
 * Shows the price entries under one parent category. onCreate takes the "pId", "name" and
 * "shop_type" extras, uses the name as the title, and posts the ids. PriceChildCallback, given
 * this activity, handles the response for listView.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

public class PriceChildActivity extends Activity{
	ListView listView;
	/**
	 * Posts through a plain FinalHttp rather than the app cache. MyApplication.shopId is sent as
	 * shopId.
	 */
	void loadPrices(String pid,String shopType){
		// A fresh client per call, with no cookie store or charset set on it.
		FinalHttp fh = new FinalHttp();
		String url =  ServerConfig.baseUrl + "price/getShopPriceByParentId.do?";
		AjaxParams params = new AjaxParams();
		// The "shop_type" extra is sent as mainTypeId and "pId" as parentId.
		params.put("mainTypeId", shopType);
		params.put("shopId", MyApplication.shopId);
		params.put("parentId", pid);
		fh.post(url, params, new PriceChildCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_price_child);
		AppTitle titleBar = (AppTitle)findViewById(R.id.price_child_title);
		titleBar.setBackListener(this);
		listView = (ListView)findViewById(R.id.price_list);
		String pId = getIntent().getStringExtra("pId");
		String name = getIntent().getStringExtra("name");
		String shopType=getIntent().getStringExtra("shop_type");
		titleBar.setTitle(name);
		loadPrices(pId,shopType);
	}
}
