/*
 * Shows a shop's client price table in an expandable list. All view binding and the price request
 * happen in onResume, so the table is requested again each time the activity returns to the
 * foreground. The shop id comes from the "shopId" intent extra, and PriceTableCallback receives
 * this activity to handle the reply. The back area finishes with a slide-out animation.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.ClosePriceAdapter;
import cn.rentafen.kuaixiyi.config.ServerConfig;

import java.util.Map;

import net.tsz.afinal.http.AjaxParams;

public class PriceTableActivity extends Activity implements View.OnClickListener{
	ExpandableListView expandableListView;
	ClosePriceAdapter adapter;
	Map priceMap;
	private String shopId;
	private SharedPreferences preferences;
	private String userId;
	
	private void loadData(){
		preferences = getSharedPreferences("config", MODE_PRIVATE);
		backLayout = (LinearLayout)findViewById(R.id.price_table_back);
		expandableListView = (ExpandableListView)findViewById(R.id.price_table_list);
		// Passing null removes the default group expand indicator.
		expandableListView.setGroupIndicator(null);
		shopId = getIntent().getStringExtra("shopId");
		userId=getIntent().getStringExtra("userId");
		// backLayout is assigned above, so the listener is bound only after the lookup.
		bindListeners();
		String url =  ServerConfig.baseUrl + "price/merchantsClientPrice.do?";
		AjaxParams params = new AjaxParams();
		params.put("shopId", shopId);
		MyApplication.getCache().post(this, url, params, new PriceTableCallback(this));
	}
	
	private 	LinearLayout backLayout;
	private void bindListeners(){
		backLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.price_table_back:
			finish();
			// Called right after finish so this exit animation replaces the default transition.
			overridePendingTransition(R.anim.slide_activity_out_center, R.anim.slide_activity_out_right);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pricetable);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared on every resume, before the new request goes out.
		adapter = null;
		loadData();
	}
}
