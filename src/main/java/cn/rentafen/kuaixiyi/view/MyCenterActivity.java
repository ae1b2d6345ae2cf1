/*
 * Personal-center screen that lists ten entries plus a profile row and a logout button, all
 * handled in onClick. onCreate registers the activity with ActivityStack and calls initViews.
 * initViews binds and decorates the views, shows a progress dialog and requests the user's
 * profile, with MyCenterInfoCallback handling the reply. onResume reloads the profile whenever the
 * static refreshFlag equals 1. refreshData queues the push tags (1002) and alias (1001) messages
 * on MyCenterHandler, and the back key dismisses any progress dialog before finishing.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.myview.CenterItem;
import cn.rentafen.kuaixiyi.util.ActivityStack;
import cn.rentafen.kuaixiyi.util.AppUtils;
import cn.rentafen.kuaixiyi.util.DialogUtil;
import cn.rentafen.kuaixiyi.util.ImageCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.util.LinkedHashSet;
import java.util.Set;

import net.tsz.afinal.http.AjaxParams;

public class MyCenterActivity extends Activity implements View.OnClickListener {

	/**
	 * Static, so it is shared by every instance; it starts at -1, onResume reloads only when it
	 * equals 1, and nothing in this class writes it.
	 */
	public static int refreshFlag = -1;
	private CenterItem collectItem;// 商家收藏
	CenterItem orderItem;// 我的订单
	private CenterItem addressItem;// 地址管理
	private CenterItem rechargeItem;// 充值中心
	private CenterItem couponItem;// 优惠券
	private CenterItem cacheItem;// 清理缓存
	private CenterItem rateItem;// 评分
	private CenterItem feedbackItem;// 意见反馈
	private CenterItem aboutItem;// 关于我们
	private CenterItem contactItem;// 联系我们
	private RelativeLayout profileLayout;// 个人信息栏
	private Button logoutButton;

	NetworkImageView avatarImage;
	TextView nameText;
	ImageLoader imageLoader;
	/**
	 * Backs the ImageLoader and is stopped in onDestroy.
	 */
	RequestQueue rq;
	String avatarUrl;
	SharedPreferences prefs;

	private Context context;

	final cn.jpush.android.api.TagAliasCallback aliasCallback = new MyCenterAliasCallback(
			this);

	final cn.jpush.android.api.TagAliasCallback tagsCallback = new MyCenterTagsCallback(
			this);

	/**
	 * Receives message 1002 with the tag set and 1001 with the alias string.
	 */
	final Handler handler = new MyCenterHandler(this);

	private AppTitle titleBar;

	/**
	 * 重置推送标签和别名
	 */
	final void refreshData() {

		// Tags are queued before the alias on the same handler, so they arrive in that order.
		sendTags();
		sendAlias();
	}

	private void initViews() {
		context = this;
		prefs = getSharedPreferences("config", MODE_PRIVATE);
		titleBar = (AppTitle) findViewById(R.id.mycenter_title);
		titleBar.setTitle("");
		titleBar.setBackListener(this);
		collectItem = (CenterItem) findViewById(R.id.mycenter_collectItem);
		orderItem = (CenterItem) findViewById(R.id.mycenter_orderItem);
		addressItem = (CenterItem) findViewById(R.id.mycenter_addressItem);
		rechargeItem = (CenterItem) findViewById(R.id.mycenter_rechargeItem);
		couponItem = (CenterItem) findViewById(R.id.mycenter_couponItem);
		cacheItem = (CenterItem) findViewById(R.id.mycenter_cacheItem);
		rateItem = (CenterItem) findViewById(R.id.mycenter_rateItem);
		feedbackItem = (CenterItem) findViewById(R.id.mycenter_feedbackItem);
		aboutItem = (CenterItem) findViewById(R.id.mycenter_aboutItem);
		contactItem = (CenterItem) findViewById(R.id.mycenter_contactItem);
		profileLayout = (RelativeLayout) findViewById(R.id.mycenter_profile_cell);
		logoutButton = (Button) findViewById(R.id.mycenter_logbutton);

		avatarImage = (NetworkImageView) findViewById(R.id.mycenter_avatar);
		nameText = (TextView) findViewById(R.id.mycenter_nicename);

		collectItem.setPic(R.drawable.mycenter_fav);
		orderItem.setPic(R.drawable.mycenter_order);
		addressItem.setPic(R.drawable.mycenter_address);
		rechargeItem.setPic(R.drawable.mycenter_charge);
		couponItem.setPic(R.drawable.mycenter_coupon);
		cacheItem.setPic(R.drawable.mycenter_cache);
		rateItem.setPic(R.drawable.mycenter_pf);
		feedbackItem.setPic(R.drawable.mycenter_feedback);
		aboutItem.setPic(R.drawable.mycenter_about);
		contactItem.setPic(R.drawable.mycenter_concat);

		collectItem.setText("");
		orderItem.setText("");
		addressItem.setText("");
		rechargeItem.setText("");
		// Only the recharge entry gets the orange text color.
		rechargeItem.setTextColor(getResources().getColor(R.color.orange_text));
		couponItem.setText("");
		cacheItem.setText("");
		rateItem.setText("");
		feedbackItem.setText("");
		aboutItem.setText("");
		contactItem.setText("");

		// Created here and stopped in onDestroy.
		rq = Volley.newRequestQueue(this);

		imageLoader = new ImageLoader(rq, new ImageCache());

		profileLayout.setOnClickListener(this);
		collectItem.setOnClickListener(this);
		orderItem.setOnClickListener(this);
		addressItem.setOnClickListener(this);
		rechargeItem.setOnClickListener(this);
		couponItem.setOnClickListener(this);
		cacheItem.setOnClickListener(this);
		rateItem.setOnClickListener(this);
		feedbackItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		contactItem.setOnClickListener(this);
		logoutButton.setOnClickListener(this);

		// The progress dialog opens before the request; the back key in onKeyDown also dismisses
		// it.
		DialogUtil.showProgress(this, "正在获取信息");
		loadUserInfo();
	}

	private void loadUserInfo() {

		String url = ServerConfig.baseUrl + "user//getUserInfo.do?";

		AjaxParams params = new AjaxParams();
		// Falls back to an empty id when the "userid" key is missing.
		params.put("userId", prefs.getString("userid", ""));

		MyApplication.getCache()
				.post(this, url, params, new MyCenterInfoCallback(this));

	}

	/**
	 * 显示注销账号对话框
	 */
	private void showLogoutDialog() {

		AlertDialog.Builder adb = new AlertDialog.Builder(this);

		adb.setTitle("");
		adb.setMessage("是否退出当前账号?");
		adb.setPositiveButton("", new MyCenterLogoutListener(this));
		adb.setNegativeButton("", null);
		adb.show();
	}

	public void sendTags() {
		String tags = "user";

		// Insertion-ordered set without repeats; "user" gives {"user"}.
		Set<String> ts = new LinkedHashSet<String>();

		String sp[] = tags.split(",");

		for (String str : sp) {
			ts.add(str);

		}
		// 1002：设置推送标签
		handler.sendMessage(handler.obtainMessage(1002, ts));
	}

	public void sendAlias() {
		// Sent as an empty string under message 1001.
		String aliases = "";
		// 1001：设置推送别名
		handler.sendMessage(handler.obtainMessage(1001, aliases));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mycenter_profile_cell:
			startActivity(new Intent(this, MyInfoActivity.class));
			break;
		case R.id.mycenter_rechargeItem:
			startActivity(new Intent(this, RecharCenterActivity.class));
			break;
		case R.id.mycenter_collectItem:
			startActivity(new Intent(this, CollectActivity.class));
			break;
		case R.id.mycenter_orderItem:
			// The "isMyCenter" extra set to true tells MyOrderActivity it was opened from this
			// screen.
			Intent intent = new Intent(this, MyOrderActivity.class);
			intent.putExtra("isMyCenter", true);
			startActivity(intent);
			break;
		case R.id.mycenter_addressItem:

			startActivity(new Intent(this, AddressManager.class));
			break;
		case R.id.mycenter_couponItem:
			startActivity(new Intent(this, CouponActivity.class));
			break;
		case R.id.mycenter_cacheItem:

			// With a connection it shows a progress dialog and the share dialog; without one it
			// shows a toast.
			if (AppUtils.isNetworkAvailable(MyCenterActivity.this)) {
				DialogUtil.showProgress(MyCenterActivity.this, "");
				AppUtils.showShareDialog(MyCenterActivity.this);
			} else {
				Toast.makeText(MyCenterActivity.this, "", Toast.LENGTH_SHORT)
						.show();

			}

			break;
		case R.id.mycenter_rateItem:

			try {

				// If no app handles the market URI, startActivity throws and the toast below is
				// shown.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
				marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				startActivity(marketIntent);
			} catch (Exception e) {
				Toast.makeText(this, "您的手机没有安装应用市场", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.mycenter_feedbackItem:
			startActivity(new Intent(this, RetroactionActivity.class));
			break;
		case R.id.mycenter_aboutItem:
			startActivity(new Intent(this, AboutUsActivity.class));
			break;
		case R.id.mycenter_contactItem:
			startActivity(new Intent(this, ContactActivity.class));
			break;
		case R.id.mycenter_logbutton:
			showLogoutDialog();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered with the shared ActivityStack before the layout is set.
		ActivityStack.getInstance().addActivity(this);
		setContentView(R.layout.activity_mycenter);

		initViews();
	}

	@Override
	protected void onResume() {

		super.onResume();
		// A flag value of -1 or anything other than 1 keeps the data loaded in onCreate.
		if (refreshFlag == 1) {
			loadUserInfo();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops pending Volley work once the screen is destroyed.
		rq.stop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes any open progress dialog and finishes this screen directly, returning false
		// without calling the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DialogUtil.dismissProgress();
			finish();

			return false;

		}
		// Other keys keep their default handling.
		return super.onKeyDown(keyCode, event);
	}

}
