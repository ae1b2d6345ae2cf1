/*
 * Lists a shop's recharge activities and offers a recharge button in the bottom bar. onCreate
 * reads userId and shopId from the launching intent's extras, registers with ActivityStack and
 * sets up the bottom bar. It then posts shopId with flag 0 to the recharge-activity endpoint
 * through MyApplication's cached post, and ActivityListCallback receives the reply. Selection
 * state lives in package-visible fields. The list click, recharge click and payment handler
 * objects are each given this activity.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ListView;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.ItemAdapter;
import cn.rentafen.kuaixiyi.bean2.StoreInfo;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.myview.OrderBottomView;
import cn.rentafen.kuaixiyi.util.ActivityStack;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

public class ShopActivityPage extends Activity {
	private AppTitle title;
	OrderBottomView bottomBar;
	ListView activityList;
	List<StoreInfo> activities;
	ItemAdapter adapter;
	String rechargeAmount;
	/**
	 * Starts at -1, which is outside any list index.
	 */
	int selectedIndex = -1;
	String extraText = "";
	boolean activitySelected = false;

	String userId = "";
	String shopId = "";

	private void loadRechargeActivities() {
		String url = ServerConfig.baseUrl + "activit/getRechargeActivitList.do?";

		AjaxParams params = new AjaxParams();
		params.put("shopId", shopId);
		params.put("flag", "0");
		
		MyApplication.getCache().post(this, url, params,
				new ActivityListCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activit_shop);
		ActivityStack.getInstance().addActivity(this);
		bottomBar = (OrderBottomView) findViewById(R.id.bottoms);
		title = (AppTitle) findViewById(R.id.shop_activity_title);
		activityList = (ListView) findViewById(R.id.activity_list);
		activities = new ArrayList();

		title.setTitle("商家活动");
		title.setBackListener(this);
		bottomBar.updateButtons(true, "", "立即充值");
		// getExtras() is dereferenced directly, so the launching intent must carry extras. A
		// missing key leaves userId or shopId null.
		this.userId = this.getIntent().getExtras().getString("userId");

		shopId = this.getIntent().getExtras().getString("shopId");
		Log.i("devtag", "获取到的用户ID=" + userId + "获取到的商户ID=" + shopId);
		bottomBar.setLayoutGone(true);
		bottomBar.getOKBtn().setOnClickListener(
				new RechargeClickListener(this));
		loadRechargeActivities();

		activityList.setOnItemClickListener(new ActivityItemClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back also dismisses a progress dialog if one is showing, then passes the key to the
			// default handling.
			if (DialogUtil.isProgressShowing()) {
				DialogUtil.dismissProgress();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A field initializer, so the handler exists as soon as the activity object is constructed,
	 * before onCreate runs.
	 */
	Handler handler = new ShopActivityPayHandler(this);

}
