/*
 * Confirms an order before it is placed. onCreate fills the screen from intent extras, the
 * "config" preferences and the current time, and it registers a broadcast receiver for two address
 * actions. onResume reads the user id again and redraws the pickup-address section through
 * refreshAddressState, which also sets hasDefaultAddress. The submit button, identified by its
 * fixed id, posts the order only when that flag is true. The receiver is registered in onCreate
 * and unregistered in onDestroy, so the two calls must stay paired.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.myview.BottomView;
import cn.rentafen.kuaixiyi.util.ActivityStack;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.tsz.afinal.http.AjaxParams;

public class CopyOfOrderInfoActivity1 extends Activity implements View.OnClickListener {
	
	private TextView shopAddressText;
	private TextView shopNameText;
	private TextView timeText;
	private TextView addressText;
	private TextView usernameText;
	private String userId;
	private AppTitle titleBar;
	private RelativeLayout addressLayout;
	/**
	 * Read from the "order_type" intent extra, which falls back to 0 when it is absent, and sent
	 * to the server as a decimal string.
	 */
	private int orderType = 0;
	private TextView emptyAddressHint;
	private LinearLayout addressInfoLayout;
	private BottomView bottomView;
	/**
	 * Gates submission in onClick. Only refreshAddressState and onResume write it, and it stays
	 * false until the first resume.
	 */
	private boolean hasDefaultAddress;
	private TextView userIdText;
	private String shopName;
	private Button submitButton;
	SharedPreferences prefs;
	String info;
	/**
	 * Built at field initialisation with this activity passed in. It must not be unregistered
	 * unless onCreate has registered it.
	 */
	private BroadcastReceiver refreshReceiver = new AddressRefreshReceiver(this);

	/**
	 * Non-private so it can be called from other classes in the package. getString returns "" for
	 * a missing "dzId" key, so an absent key and a stored empty value both take the no-address
	 * branch.
	 */
	final void refreshAddressState(){
		String addressId = prefs.getString("dzId", "");
		if(addressId.equals("")){
			hasDefaultAddress = false;
			addressInfoLayout.setVisibility(View.INVISIBLE);
			emptyAddressHint.setVisibility(View.VISIBLE);
			addressText.setVisibility(View.GONE);
			// Only the text and background change here. The click listener stays attached, and
			// hasDefaultAddress alone decides whether onClick posts the order.
			bottomView.getText().setText("选择取衣地址后才可下单.");
			bottomView.getButton().setBackgroundResource(R.drawable.unsubmit_btn_bg);
		}else{
			hasDefaultAddress = true;
			// An id can be present while "default_address" is missing, in which case the address
			// line shows empty text.
			String defaultAddress = prefs.getString("default_address", "");
			addressText.setText(defaultAddress);
			usernameText.setText(prefs.getString("username", ""));
			addressText.setVisibility(View.VISIBLE);
			addressInfoLayout.setVisibility(View.VISIBLE);
			emptyAddressHint.setVisibility(View.GONE);
			bottomView.getText().setText("请您仔细核实信息后再下单.");
			bottomView.getButton().setBackgroundResource(R.drawable.submit_btn_bg);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_info);
		// Must be assigned before onResume, which reads prefs. The lifecycle always runs onCreate
		// first, so this holds.
		prefs = getSharedPreferences("config", MODE_PRIVATE);

		ActivityStack.getInstance().addActivity(this);
		titleBar = (AppTitle) findViewById(R.id.activity_title);
		titleBar.setBackListener(this);
		titleBar.setTitle("确认订单信息");
		bottomView = (BottomView) findViewById(R.id.order_info_bottom);
		bottomView.getText().setText("请您仔细核实信息后再下单.");
		submitButton = bottomView.getButton();
		submitButton.setText("点击下单");
		// fixed id, handled in onClick
		submitButton.setId(1122900);
		submitButton.setOnClickListener(this);
		userId = prefs.getString("userid", "");
		// When the extra is missing, the default of 0 is what gets submitted.
		orderType = getIntent().getIntExtra("order_type", 0);
		usernameText = (TextView) findViewById(R.id.order_info_user_name);
		addressText = (TextView) findViewById(R.id.order_info_user_address);
		String shopAddress = getIntent().getStringExtra("shop_address");
		shopName = getIntent().getStringExtra("shop_name");
		shopAddressText = (TextView) findViewById(R.id.shop_address);
		timeText = (TextView) findViewById(R.id.current_time);
		shopNameText = (TextView) findViewById(R.id.shop_name);
		addressInfoLayout = (LinearLayout) findViewById(R.id.address_info_layout);
		addressLayout = (RelativeLayout) findViewById(R.id.address_layout);
		emptyAddressHint = (TextView) findViewById(R.id.set_address_hint);
		userIdText = (TextView) findViewById(R.id.user_id);
		userIdText.setText(userId);
		shopAddressText.setText(shopAddress);
		shopNameText.setText(shopName);
		addressLayout.setOnClickListener(this);
		findViewById(R.id.add_address_btn).setOnClickListener(this);
		// Captured once, when the screen is created. The text is not updated while the screen
		// stays open.
		String currentTime= new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss").format(new Date());
		timeText.setText(""+currentTime);
		IntentFilter filter = new IntentFilter();
		filter.addAction("action.refreshAddress.list");
		filter.addAction("action.delAddress.list");
		// Registration uses this activity's context, so onDestroy has to undo it on the same
		// instance.
		registerReceiver(refreshReceiver, filter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering a receiver that was never registered throws, so onCreate must always reach
		// registerReceiver before this runs.
		unregisterReceiver(refreshReceiver);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reread on every resume because add_address_btn may open the login screen, and onClick
		// relies on this field being current when the user comes back.
		userId = prefs.getString("userid", "");
		// A logged-out user skips the refresh. hasDefaultAddress is then set false, so submitting
		// only shows the toast.
		if(!userId.equals(""))refreshAddressState();
		else hasDefaultAddress = false;
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		// Opens address management without checking login, unlike add_address_btn below.
		case R.id.address_layout:
			startActivity(new Intent(this, AddressManager.class));
			break;
		case R.id.add_address_btn:
			if(!userId.equals("")){
				startActivity(new Intent(this, AddressManager.class));
			}else{
				startActivity(new Intent(this, LoginActivity.class));
				// The custom transition is applied only on the route to the login screen.
				this.overridePendingTransition(R.anim.current_enter,
						R.anim.current_exit);
			}
			
			break;
		case R.id.call:
			startActivity(new Intent(Intent.ACTION_CALL, Uri
					.parse("tel:" + MyApplication.shopId)));
			break;
		case 1122900://下单，创建订单
			if(hasDefaultAddress){
				// Sends three fields: the user id, orderType as a string and MyApplication.shopId.
				// The response is handled by OrderSubmitHandler, which holds this activity.
				String url = ServerConfig.baseUrl + "order/addUserOrder.do?";
				AjaxParams params = new AjaxParams();
				params.put("userId", userId);
				params.put("orderType", orderType+"");
				params.put("shopId", MyApplication.shopId);
				MyApplication.getCache().post(this, url, params, new OrderSubmitHandler(this));
			}else{
				// Reached when no default address is stored, and also whenever the user is logged
				// out, because onResume forces the flag to false in that case.
				Toast.makeText(this, "请设置默认地址", Toast.LENGTH_SHORT).show();
			}
			
			break;
		}
	}
}
