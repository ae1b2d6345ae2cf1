/*
 * Covers how shops are found: the shops tab with paging by scrolling, search with its history, the
 * home grid of service types, and the map with markers and info windows. It also checks that
 * Volley network threads stop when shop screens close. main() launches MainActivity and clicks a
 * bottom tab, and rows() waits for an adapter and returns each row's first text, the shop name.
 * Map internals are reached by reflection on the fields of BaiduMap and InfoWindow.
 * MerchantHelper.firstLoad is static and is set to true before each test, so the end-of-data toast
 * does not depend on test order.
 */
package cn.rentafen.kuaixiyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import cn.rentafen.kuaixiyi.bean.AccountInfo;
import cn.rentafen.kuaixiyi.util.MerchantHelper;
import cn.rentafen.kuaixiyi.view.BusinessDetailsActivity;
import cn.rentafen.kuaixiyi.view.BusinessListActivity;
import cn.rentafen.kuaixiyi.view.MainActivity;
import cn.rentafen.kuaixiyi.view.MapActivity;
import cn.rentafen.kuaixiyi.view.SearchShopListActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.android.volley.NetworkDispatcher;
import com.baidu.mapapi.map.Marker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


@RunWith(RobolectricTestRunner.class)
public class ShopsTest {

	private Context app;

	@Before
	public void setUp() {
		app = AppDriver.fresh();
		// A new app process starts with the "no more data" toast not yet shown.
		ReflectionHelpers.setStaticField(MerchantHelper.class, "firstLoad", true);
	}

	private MainActivity main(int tab) {
		MainActivity main = (MainActivity) AppDriver.launch(new Intent(app, MainActivity.class));
		main.findViewById(tab).performClick();
		return main;
	}

	/** Waits for the list's first page and returns the shop names of its rows. */
	private static List<String> rows(ListView list) {
		AppDriver.waitFor(() -> list.getAdapter() != null);
		List<String> names = new ArrayList<String>();
		// Each row is built by getView with a null convertView, so rows off screen are read too.
		for (int i = 0; i < list.getCount(); i++) {
			names.add(AppDriver.texts(list.getAdapter().getView(i, null, list)).get(0));
		}
		return names;
	}

	/** A finger drags the list up to its end and lets go. */
	private static void scrollToEnd(ListView list) {
		long t = SystemClock.uptimeMillis();
		// The events are 500 ms apart at x 50: the finger goes down at y 300, moves to 200 and
		// then 0, and lifts at 0, an upward drag to the list's end.
		int[] ys = { 300, 200, 0, 0 };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < ys.length; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500, actions[i], 50, ys[i], 0));
		}
		// An always-true wait is used only to let work queued by the gesture run.
		AppDriver.waitFor(() -> true);
	}

	private static Intent startedDetails(Activity from) {
		Intent details = shadowOf(from).getNextStartedActivity();
		assertEquals(BusinessDetailsActivity.class.getName(), details.getComponent().getClassName());
		return details;
	}

	@Test
	public void shopsTabListsNearestShopsLoadsNextPageAtTheEndAndReloadsWhenReopened() {
		MainActivity main = main(R.id.tab2_bottom_layout);
		ListView list = (ListView) main.findViewById(R.id.shop_list);
		// The first page holds three shops, nearest first.
		assertEquals(Arrays.asList("洁雅洗衣馆", "净衣坊干洗店", "鞋匠洗护中心"), rows(list));
		// a shop without offers shows none of their labels
		assertEquals(Arrays.asList("洁雅洗衣馆", "45单", "663m"), AppDriver.texts(list.getChildAt(0)));

		scrollToEnd(list);
		// Scrolling to the end loads a second page of one shop, 皮具护理工坊, giving four rows.
		AppDriver.waitFor(() -> list.getCount() == 4);
		assertEquals("皮具护理工坊", rows(list).get(3));
		scrollToEnd(list);
		// A further scroll finds no more data: the toast shows and the count stays at 4.
		AppDriver.waitFor(() -> "没有数据可加载".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(4, list.getCount());

		// Row 1 is 净衣坊干洗店, and its intent carries the shop's fields as string extras, with tel
		// holding 1001 and count "0".
		shadowOf(list).performItemClick(1);
		Intent details = startedDetails(main);
		assertEquals("净衣坊干洗店", details.getStringExtra("name"));
		assertEquals("1001", details.getStringExtra("tel"));
		assertEquals("西湖区文三路100号", details.getStringExtra("addr"));
		assertEquals("全场9折", details.getStringExtra("discount"));
		assertEquals("外套8.5折", details.getStringExtra("minus"));
		assertEquals("0", details.getStringExtra("count"));

		// Reopening MainActivity loads the first page again, so the list is back to three shops.
		ListView reopened = (ListView) main(R.id.tab2_bottom_layout).findViewById(R.id.shop_list);
		assertEquals(Arrays.asList("洁雅洗衣馆", "净衣坊干洗店", "鞋匠洗护中心"), rows(reopened));
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void aDeviceThatWritesDecimalsWithACommaListsAndMapsTheShops() {
		// Under the de-DE locale, numbers format with a decimal comma; the list must still show
		// the same three shops and the map all four markers.
		MainActivity main = main(R.id.tab2_bottom_layout);
		assertEquals(Arrays.asList("洁雅洗衣馆", "净衣坊干洗店", "鞋匠洗护中心"), rows((ListView) main.findViewById(R.id.shop_list)));
		main.findViewById(R.id.map).performClick();
		assertEquals(4, markers((MapActivity) AppDriver.follow(main)).size());
	}

	private Activity search(Activity from, String word) {
		from.findViewById(R.id.ivSearch).performClick();
		Activity search = AppDriver.follow(from);
		((EditText) search.findViewById(R.id.search_input)).setText(word);
		// The search button is clicked with the input already set; an empty input gets a toast and
		// starts nothing.
		search.findViewById(R.id.search_btn).performClick();
		return search;
	}

	@Test
	public void searchShowsOnlyMatchingShopsAndNoMatchShowsTheEmptyState() {
		MainActivity main = main(R.id.tab1_bottom_layout);
		// search returns the search screen, and follow gives the result screen it started.
		Activity result = AppDriver.follow(search(main, "干洗"));
		assertEquals(Arrays.asList("净衣坊干洗店"), rows((ListView) result.findViewById(R.id.search_result_list)));
		assertTrue(AppDriver.texts(result.getWindow().getDecorView()).contains("当前搜索:干洗"));

		Activity none = AppDriver.follow(search(main, "披萨"));
		AppDriver.waitFor(() -> "没有搜索到商家".equals(ShadowToast.getTextOfLatestToast()));
		// When nothing matches, the result list keeps no adapter and a toast tells the user.
		assertNull(((ListView) none.findViewById(R.id.search_result_list)).getAdapter());
	}

	@Test
	public void searchRefusesEmptyInputAndOffersPastWords() {
		MainActivity main = main(R.id.tab1_bottom_layout);
		Activity search = search(main, "");
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());

		AppDriver.follow(search(main, "鞋"));
		// This second empty search only reopens the search screen, which now lists the saved word
		// 鞋 in its history.
		Activity again = search(main, "");
		ListView history = (ListView) again.findViewById(R.id.search_history);
		assertEquals(Arrays.asList("鞋"), AppDriver.texts(history));
		shadowOf(history).performItemClick(0);
		Activity result = AppDriver.follow(again);
		assertTrue(result instanceof SearchShopListActivity);
		assertEquals(Arrays.asList("鞋匠洗护中心"), rows((ListView) result.findViewById(R.id.search_result_list)));
	}

	@Test
	public void homeGridOpensTheShopsOfItsServiceType() {
		MainActivity main = main(R.id.tab1_bottom_layout);
		// Grid item 4 is the shoe cleaning type 鞋类清洗, and the details intent later carries it as
		// orderType 4.
		shadowOf((GridView) main.findViewById(R.id.typegrid)).performItemClick(4);
		Activity business = AppDriver.follow(main);
		ListView list = (ListView) business.findViewById(R.id.business_list);
		assertEquals(Arrays.asList("鞋匠洗护中心"), rows(list));
		assertTrue(AppDriver.texts(business.getWindow().getDecorView()).contains("鞋类清洗"));
		shadowOf(list).performItemClick(0);
		Intent details = startedDetails(business);
		assertEquals("1003", details.getStringExtra("tel"));
		assertEquals(4, details.getIntExtra("orderType", -1));
	}

	private static long dispatchers() {
		// NetworkDispatcher threads are counted across the whole JVM, so the test compares against
		// the count taken before its screens start.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
	}

	@Test
	public void closedShopScreensStopTheirImageQueues() {
		long before = dispatchers();
		ActivityController<BusinessListActivity> list = Robolectric.buildActivity(BusinessListActivity.class).setup();
		ListView shops = (ListView) list.get().findViewById(R.id.business_list);
		rows(shops);
		shadowOf(shops).performItemClick(0);
		ActivityController<BusinessDetailsActivity> details = Robolectric.buildActivity(BusinessDetailsActivity.class,
				startedDetails(list.get())).setup();
		AppDriver.settle();
		// Both screens are paused, stopped and destroyed, the details screen first. The wait then
		// requires the dispatcher threads they started to have ended.
		details.pause().stop().destroy();
		list.pause().stop().destroy();
		AppDriver.waitFor(() -> dispatchers() == before);
	}

	private static List<Marker> markers(MapActivity map) {
		// baiduMap's overlays list is read live, so the wait sees markers as they are added to
		// that same list.
		List<Marker> markers = ReflectionHelpers.getField(ReflectionHelpers.getField(map, "baiduMap"), "overlays");
		AppDriver.waitFor(() -> !markers.isEmpty());
		return markers;
	}

	@Test
	public void mapShowsAMarkerPerShopAndItsWindowOpensTheShop() {
		MainActivity main = main(R.id.tab2_bottom_layout);
		main.findViewById(R.id.map).performClick();
		MapActivity map = (MapActivity) AppDriver.follow(main);
		List<Marker> markers = markers(map);
		assertEquals(4, markers.size());
		// Each marker's extra info carries its AccountInfo under "info"; marker 1 is 净衣坊干洗店 at
		// latitude 30.2771.
		AccountInfo shop = (AccountInfo) markers.get(1).getExtraInfo().get("info");
		assertEquals("净衣坊干洗店", shop.getShopName());
		assertEquals(30.2771, markers.get(1).getPosition().latitude, 1e-6);

		BaiduMap baiduMap = ReflectionHelpers.getField(map, "baiduMap");
		// The registered marker click listener is called directly in place of a tap on the map,
		// and it sets an info window that is then awaited.
		ReflectionHelpers.<BaiduMap.OnMarkerClickListener>getField(baiduMap, "onMarkerClickListener")
				.onMarkerClick(markers.get(1));
		AppDriver.waitFor(() -> ReflectionHelpers.getField(baiduMap, "infoWindow") != null);
		InfoWindow window = ReflectionHelpers.getField(baiduMap, "infoWindow");
		// Clicking the info window starts the details screen with the whole AccountInfo under
		// "account" and isMap set to true.
		ReflectionHelpers.<InfoWindow.OnInfoWindowClickListener>getField(window, "listener").onInfoWindowClick();
		Intent details = startedDetails(map);
		assertEquals("1001", ((AccountInfo) details.getSerializableExtra("account")).getShopId());
		assertTrue(details.getBooleanExtra("isMap", false));
	}

	@Test
	public void mapWithoutAPositionOffersTheSettingsAndShowsShopsAroundItsDefaultPlace() {
		// The system property kuaixiyi.location sets the position the app sees; the earlier value
		// is saved here and put back in finally.
		String position = System.getProperty("kuaixiyi.location");
		// A position of "0,0" stands for no position: the app shows its location-off dialog and
		// looks for shops around a default place.
		System.setProperty("kuaixiyi.location", "0,0");
		try {
			MapActivity map = (MapActivity) AppDriver.launch(new Intent(app, MapActivity.class));
			List<Marker> markers = markers(map);
			assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
					&& AppDriver.texts(d.getWindow().getDecorView()).contains("定位服务已关闭")));
			// the shops were asked for around 30.331505,120.129211, about 6 km from the nearest
			assertTrue(((AccountInfo) markers.get(0).getExtraInfo().get("info")).getDist() > 6000);
		} finally {
			System.setProperty("kuaixiyi.location", position);
		}
	}
}
