/*
 * Robolectric tests of the main screen's home tab, driven against the in-process AppServer: the
 * banner carousel, the shop-type grid leading to the shop list, a main screen rebuilt after an
 * earlier one was torn down, and a shop's offers page. Every test starts from the context
 * AppDriver.fresh() returns in setUp. Screens are launched and followed through AppDriver. Because
 * server replies arrive asynchronously, the tests wait on conditions instead of sleeping.
 * Assertions compare the visible texts of view trees, collected by AppDriver.texts.
 */
package cn.rentafen.kuaixiyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.rentafen.kuaixiyi.myview.OrderBottomView;
import cn.rentafen.kuaixiyi.myview.ViewFlow;
import cn.rentafen.kuaixiyi.view.BusinessListActivity;
import cn.rentafen.kuaixiyi.view.FlowActivity;
import cn.rentafen.kuaixiyi.view.MainActivity;
import cn.rentafen.kuaixiyi.view.MessageActivity;
import cn.rentafen.kuaixiyi.view.ShopActivityPage;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Replaced before every test, so no test depends on state left by an earlier one.
	 */
	private Context app;

	@Before
	public void setUp() {
		app = AppDriver.fresh();
	}

	/**
	 * Texts of the whole window, for checks where no single view id holds the expected text.
	 */
	private static List<String> texts(Activity a) {
		return AppDriver.texts(a.getWindow().getDecorView());
	}

	@Test
	public void homeTabLoopsTheServersBannersAndATypeOpensItsShops() {
		Activity main = AppDriver.launch(new Intent(app, MainActivity.class));
		ViewFlow flow = (ViewFlow) main.findViewById(R.id.viewflow);
		// Waits until a banner page exists and its image has loaded, because a click before that
		// has no page to open.
		AppDriver.waitFor(() -> flow.getChildCount() > 0 && ((ImageView) flow.findViewById(R.id.iv)).getDrawable() != null);
		assertEquals(3, flow.getmSideBuffer());
		// The indicator reads the private field "viewFlow" reflectively, and that field must hold
		// this very carousel.
		assertSame(flow, ReflectionHelpers.getField(main.findViewById(R.id.viewflowindic), "viewFlow"));
		// every 2 s the next banner; after the last one the first comes back
		for (int i = 0; i < 4; i++) {
			flow.getChildAt(0).performClick();
			// For i = 0..3 the expected image_id is 0, 1, 2, 0, so the fourth click shows the
			// carousel wrapping back to the first banner after the third.
			assertEquals(i % 3, shadowOf(main).getNextStartedActivity().getIntExtra("image_id", -1));
			// Advances the main looper clock by exactly one rotation interval, so the next page is
			// showing before the next click without real waiting.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		}
		// After four advances the carousel shows banner 1. This time the started screen is
		// actually launched.
		flow.getChildAt(0).performClick();
		Activity page = AppDriver.follow(main);
		assertTrue(page instanceof FlowActivity);
		AppDriver.waitFor(() -> texts(page).contains("新用户送优惠券"));

		GridView types = (GridView) main.findViewById(R.id.typegrid);
		assertTrue(AppDriver.texts(types).containsAll(Arrays.asList("服装干洗", "高端养护", "服装修改", "加急干洗", "鞋类清洗", "旅行速洗", "皮具修理")));
		// The grid passes the tapped position to BusinessListActivity as a string extra, so
		// position 0 becomes "0".
		types.performItemClick(types.getChildAt(0), 0, 0);
		Intent shops = shadowOf(main).getNextStartedActivity();
		assertEquals(BusinessListActivity.class.getName(), shops.getComponent().getClassName());
		assertEquals("0", shops.getStringExtra("shopType"));
		Activity list = AppDriver.launch(shops);
		AppDriver.waitFor(() -> texts(list).containsAll(Arrays.asList("净衣坊干洗店", "洁雅洗衣馆")));
		// The list is filtered by type: both expected shops appear for type 0, and the third shop
		// must not.
		assertFalse(texts(list).contains("鞋匠洗护中心"));
	}

	@Test
	public void bannersGoneFromTheServerLeaveTheTabUsable() {
		Activity main = AppDriver.launch(new Intent(app, MainActivity.class));
		ViewFlow flow = (ViewFlow) main.findViewById(R.id.viewflow);
		AppDriver.waitFor(() -> flow.getChildCount() > 0);
		// Banners are removed after the carousel is already built, so clicking an existing page
		// makes the opened page's request fail with the error toast.
		AppServer.clearBanners();
		flow.getChildAt(0).performClick();
		AppDriver.follow(main);
		AppDriver.waitFor(() -> "数据出错".equals(ShadowToast.getTextOfLatestToast()));

		// A fresh main screen now loads no banners at all, yet the grid and the message icon must
		// still work.
		main = AppDriver.launch(new Intent(app, MainActivity.class));
		AppDriver.settle();
		assertEquals(0, ((ViewFlow) main.findViewById(R.id.viewflow)).getChildCount());
		GridView types = (GridView) main.findViewById(R.id.typegrid);
		// Position 4 gives shopType "4", the same position-to-string rule as above.
		types.performItemClick(types.getChildAt(4), 4, 4);
		assertEquals("4", shadowOf(main).getNextStartedActivity().getStringExtra("shopType"));
		main.findViewById(R.id.ivMessageCenter).performClick();
		assertTrue(AppDriver.follow(main) instanceof MessageActivity);
	}

	@Test
	public void theMainScreenClosedAndOpenedAgainListsTheNearbyShops() {
		// One main screen is built, settled and fully destroyed first, so the second launch runs
		// after a complete earlier lifecycle.
		ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
		AppDriver.settle();
		closed.pause().stop().destroy();
		Activity main = AppDriver.launch(new Intent(app, MainActivity.class));
		AppDriver.settle();
		assertTrue(AppDriver.texts(main.findViewById(R.id.lvorder)).contains("洁雅洗衣馆"));
	}

	@Test
	public void shopActivitiesListTheShopsOffersAndSayWhenThereAreNone() {
		// Shop 1001 has two offers on the server. The empty userId extra means no user.
		Activity page = AppDriver.launch(new Intent(app, ShopActivityPage.class).putExtra("userId", "").putExtra("shopId", "1001"));
		ListView offers = (ListView) page.findViewById(R.id.activity_list);
		AppDriver.waitFor(() -> offers.getChildCount() == 2);
		// Each row's texts in view order: the first offer has three values and the second has two.
		assertEquals(Arrays.asList("100", "20", "30"), AppDriver.texts(offers.getChildAt(0)));
		assertEquals(Arrays.asList("200", "8.5"), AppDriver.texts(offers.getChildAt(1)));
		((OrderBottomView) page.findViewById(R.id.bottoms)).getOKBtn().performClick();
		// Pressing OK with no offer selected only shows the prompt toast.
		assertEquals("请选择一种优惠活动进行充值", ShadowToast.getTextOfLatestToast());

		// Shop 1002 has no offers: a toast says so and the bottom bar is hidden with GONE.
		Activity none = AppDriver.launch(new Intent(app, ShopActivityPage.class).putExtra("userId", "").putExtra("shopId", "1002"));
		AppDriver.waitFor(() -> "此商家暂时没发布活动".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, none.findViewById(R.id.bottoms).getVisibility());
	}
}
