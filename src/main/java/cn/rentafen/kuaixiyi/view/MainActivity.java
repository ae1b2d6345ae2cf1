/*
 * Hosts four fragments in a MyViewPager above a bottom tab bar. initLayout binds the tabs first
 * and then builds the pager. A tap passes its index through TabClickListener, and a swipe goes
 * through MainPageChangeListener. selectTab(index) repaints every icon and label, and loggedIn
 * decides which icon the third tab shows. A MainActionReceiver listens for three refresh and order
 * actions until onDestroy. Pressing back twice within two seconds exits the app.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.FragmentTabAdapter;
import cn.rentafen.kuaixiyi.fragment.HomeFragment;
import cn.rentafen.kuaixiyi.fragment.OrderFragment;
import cn.rentafen.kuaixiyi.fragment.ShopListFragment;
import cn.rentafen.kuaixiyi.fragment.UserCenterFragment;
import cn.rentafen.kuaixiyi.myview.MyViewPager;
import cn.rentafen.kuaixiyi.util.ActivityStack;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import java.util.ArrayList;

/*
 * 主界面的几个模块的切换
 * 
 */
public class MainActivity extends FragmentActivity {

	// 分页内容的
	private ArrayList pages;
	// 主页面的ViewPager
	public MyViewPager viewPager;
	// 下面标签页上的图片和文字以及布局
	private ImageView tab1Icon, tab2Icon, tab3Icon, tab4Icon;
	private LinearLayout tab1Layout, tab2Layout, tab3Layout, tab4Layout;
	private TextView tab1Label, tab2Label, tab3Label, tab4Label;

	int currentTab;

	/**
	 * Read by selectTab on every repaint to choose the order or not-logged-in icon for the third
	 * tab; nothing in this class sets it.
	 */
	boolean loggedIn = false;

	/**
	 * Starts at 0, so the first back press always shows the exit hint.
	 */
	private long lastBackPressTime;

	private void initLayout() {
		// Tabs must be bound first, because initPager calls selectTab(0), which uses the tab
		// views.
		initTabs();
		initPager();
	}

	// 初始化底部的Tab栏的参数
	private void initTabs() {
		tab1Icon = (ImageView) findViewById(R.id.tab1_bottom_icon);
		tab2Icon = (ImageView) findViewById(R.id.tab2_bottom_icon);
		tab3Icon = (ImageView) findViewById(R.id.tab3_bottom_icon);
		tab4Icon = (ImageView) findViewById(R.id.tab4_bottom_icon);
		tab1Layout = (LinearLayout) findViewById(R.id.tab1_bottom_layout);
		tab2Layout = (LinearLayout) findViewById(R.id.tab2_bottom_layout);
		tab3Layout = (LinearLayout) findViewById(R.id.tab3_bottom_layout);
		tab4Layout = (LinearLayout) findViewById(R.id.tab4_bottom_layout);
		tab1Label = (TextView) findViewById(R.id.tab1_bottom_title_text);
		tab2Label = (TextView) findViewById(R.id.tab2_bottom_title_text);
		tab3Label = (TextView) findViewById(R.id.tab3_bottom_title_text);
		tab4Label = (TextView) findViewById(R.id.tab4_bottom_title_text);
		// Indices 0 to 3 match the page order in initPager and the cases in selectTab.
		tab1Layout.setOnClickListener(new TabClickListener(this, 0));
		tab2Layout.setOnClickListener(new TabClickListener(this, 1));
		tab3Layout.setOnClickListener(new TabClickListener(this, 2));
		tab4Layout.setOnClickListener(new TabClickListener(this, 3));
	}

	// 初始化页面，对应底部栏的4个布局页面
	private void initPager() {
		viewPager = (MyViewPager) findViewById(R.id.pager);
		pages = new ArrayList();
		HomeFragment homeFragment = new HomeFragment().withPager(viewPager);
		ShopListFragment shopListFragment = new ShopListFragment();
		OrderFragment orderFragment = new OrderFragment();
		UserCenterFragment userCenterFragment = new UserCenterFragment();
		// Insertion order fixes the page indices: home 0, shop list 1, orders 2, user center 3.
		pages.add(homeFragment);
		pages.add(shopListFragment);
		pages.add(orderFragment);
		pages.add(userCenterFragment);
		viewPager.setAdapter(new FragmentTabAdapter(MainActivity.this
				.getSupportFragmentManager(), pages));
		viewPager.setCurrentItem(0);
		// With four pages, a limit of 3 keeps every created fragment alive, because from any page
		// the others are at most 3 away.
		viewPager.setOffscreenPageLimit(3);
		// Painted by hand, because the page-change listener is attached afterwards and does not
		// see this initial state.
		selectTab(0);
		// 设置一个页面改变的监听器
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
	}

	// 当页面切换时，设置选中时的图标以及文字颜色
	public void selectTab(int id) {
		// Each case sets all four labels and icons, so the result does not depend on the previous
		// tab; ids outside 0 to 3 change nothing.
		switch (id) {
		case 0:
			tab1Icon.setBackgroundResource(R.drawable.icon_home_sel);
			tab1Label.setTextColor(getResources().getColor(
					R.color.tabSelTextcolor));
			tab2Label.setTextColor(getResources().getColor(
					R.color.tabTextcolor));
			tab3Label.setTextColor(getResources().getColor(
					R.color.tabTextcolor));
			tab4Label.setTextColor(getResources().getColor(
					R.color.tabTextcolor));
			tab2Icon.setBackgroundResource(R.drawable.icon_shoplist_nor);
			updateTab3Icon(loggedIn);
			tab4Icon.setBackgroundResource(R.drawable.icon_setting_nor);
			break;
		case 1:
			tab1Icon.setBackgroundResource(R.drawable.icon_home_nor);
			tab1Label.setTextColor(getResources().getColor(
					R.color.tabTextcolor));
			tab2Label.setTextColor(getResources().getColor(
					R.color.tabSelTextcolor));
			tab3Label.setTextColor(getResources().getColor(
					R.color.tabTextcolor));
			tab4Label.setTextColor(getResources().getColor(
					R.color.tabTextcolor));
			tab2Icon.setBackgroundResource(R.drawable.icon_shoplist_sel);
			updateTab3Icon(loggedIn);
			tab4Icon.setBackgroundResource(R.drawable.icon_setting_nor);
			break;
		case 2:
			tab2Icon.setBackgroundResource(R.drawable.icon_shoplist_nor);
			tab1Label.setTextColor(getResources().getColor(
					R.color.tabTextcolor));
			tab2Label.setTextColor(getResources().getColor(
					R.color.tabTextcolor));
			tab3Label.setTextColor(getResources().getColor(
					R.color.tabSelTextcolor));
			tab4Label.setTextColor(getResources().getColor(
					R.color.tabTextcolor));
			tab1Icon.setBackgroundResource(R.drawable.icon_home_nor);
			// A selected third tab has its own selected icons, so it does not use updateTab3Icon,
			// which sets only the unselected ones.
			if (loggedIn)
				tab3Icon.setBackgroundResource(R.drawable.icon_order_sel);
			else
				tab3Icon.setBackgroundResource(R.drawable.icon_unlogin_sel);
			tab4Icon.setBackgroundResource(R.drawable.icon_setting_nor);
			break;
		case 3:
			tab2Icon.setBackgroundResource(R.drawable.icon_shoplist_nor);
			tab1Label.setTextColor(getResources().getColor(
					R.color.tabTextcolor));
			tab2Label.setTextColor(getResources().getColor(
					R.color.tabTextcolor));
			tab3Label.setTextColor(getResources().getColor(
					R.color.tabTextcolor));
			tab4Label.setTextColor(getResources().getColor(
					R.color.tabSelTextcolor));
			tab1Icon.setBackgroundResource(R.drawable.icon_home_nor);
			updateTab3Icon(loggedIn);
			tab4Icon.setBackgroundResource(R.drawable.icon_setting_sel);
			break;
		default:
			break;
		}
	}

	/**
	 * Sets only the unselected third-tab icon, choosing between the logged-in and not-logged-in
	 * versions.
	 */
	void updateTab3Icon(boolean isLogin) {
		if (isLogin) {
			tab3Icon.setBackgroundResource(R.drawable.icon_order_nor);
		} else {
			tab3Icon.setBackgroundResource(R.drawable.icon_unlogin);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		initLayout();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action.refreshIndex");
		intentFilter.addAction("action.orderUnfinish");
		intentFilter.addAction("action.refreshCoupon");
		registerReceiver(refreshReceiver, intentFilter);
	}

	/**
	 * Field initialisers run when the activity is constructed, so this receiver exists before
	 * onCreate registers it even though it is declared below.
	 */
	private BroadcastReceiver refreshReceiver = new MainActionReceiver(this);

	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(refreshReceiver);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean superResult = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Any back press first closes a progress dialog that may still be showing.
			DialogUtil.dismissProgress();
			// With presses at 10000 and 11500 ms the gap is 1500, so the second press exits; a
			// press at 12500 after one at 10000 only shows the hint again and resets the time.
			if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
				lastBackPressTime = (System.currentTimeMillis());
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
				// Returning true consumes the key, so the default back handling does not finish
				// the activity.
				return true;
			}
			ActivityStack.getInstance().exitApp();
            finish();
		} else {
			// Other keys keep the default handling.
			superResult = super.onKeyDown(keyCode, event);
		}
		return superResult;
	}

}
