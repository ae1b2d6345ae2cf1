/*
 * Drives the shop price screens against the test server. A shop is opened from the main list, and
 * its details screen leads to the category table. Each tapped category opens a child screen whose
 * rows are read back as joined text. Every test starts from AppDriver.fresh() with the first-run
 * preference cleared, so MainActivity opens straight away. The helpers only read adapters and
 * views and wait through AppDriver.waitFor, so they must be called once the screen holding the
 * list has started.
 */
package cn.rentafen.kuaixiyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import cn.rentafen.kuaixiyi.view.CopyOfOrderInfoActivity1;
import cn.rentafen.kuaixiyi.view.MainActivity;
import cn.rentafen.kuaixiyi.view.PriceChildActivity;
import cn.rentafen.kuaixiyi.view.PriceTableActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class PriceTableTest {

	private Context app;

	@Before
	public void setUp() {
		app = AppDriver.fresh();
		// Setting isFirstIn to false under "first_pref" skips the first-run path, and commit()
		// writes it synchronously before the first launch.
		app.getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
	}

	/** The texts of each row, joined by spaces. */
	private static List<String> rows(ListView list) {
		List<String> out = new ArrayList<String>();
		// The null-adapter check makes the method return an empty list while data has not arrived,
		// rather than throwing.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			// getView with a null convertView builds a fresh row each time, so rows off screen are
			// read too; a row showing "衬衫", "￥", "14.0" becomes "衬衫 ￥ 14.0".
			out.add(String.join(" ", AppDriver.texts(list.getAdapter().getView(i, null, list))));
		}
		return out;
	}

	/** Waits for a row showing this text, taps it and returns the screen it opens. */
	private static Activity tap(Activity screen, int listId, String text) {
		ListView list = (ListView) screen.findViewById(listId);
		// This waits for the row itself, not just the adapter, because the list can show before
		// this text appears; the index is looked up again because the lambda cannot hand it out.
		AppDriver.waitFor(() -> row(list, text) >= 0);
		int i = row(list, text);
		// The fresh row view is passed with its position as both position and id, which fires the
		// list's item listener as a tap would.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		return AppDriver.follow(screen);
	}

	private static int row(ListView list, String text) {
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			if (AppDriver.texts(list.getAdapter().getView(i, null, list)).contains(text)) {
				return i;
			}
		}
		// -1 means no row shows the text, which also covers a null adapter.
		return -1;
	}

	private Activity openShop(String name) {
		return tap(AppDriver.launch(new Intent(app, MainActivity.class)), R.id.shop_list, name);
	}

	private static List<String> prices(Activity child, String title) {
		// Checking the type first makes a wrong target screen fail with a clear assertion instead
		// of a later cast or null error.
		assertTrue(child instanceof PriceChildActivity);
		ListView list = (ListView) child.findViewById(R.id.price_list);
		AppDriver.waitFor(() -> list.getAdapter() != null);
		// The title check confirms the child screen received the tapped category's name.
		assertTrue(AppDriver.texts(child.getWindow().getDecorView()).contains(title));
		return rows(list);
	}

	private Activity priceTable(Activity details) {
		// On the details screen, the cancel_complain_layout button starts the price table, and
		// follow returns that started screen.
		details.findViewById(R.id.cancel_complain_layout).performClick();
		return AppDriver.follow(details);
	}

	@Test
	public void categoriesShowTheirPricesAndTheOrderScreenGetsTheShop() {
		AppDriver.login("13900000031");
		// At 03:10 the clock lies inside 洁雅洗衣馆's 03:00~03:30 hours, so the order button at the end
		// is accepted rather than refused as closed.
		AppServer.setTime("03:10");
		Activity details = openShop("洁雅洗衣馆");
		Activity table = priceTable(details);
		assertEquals(Arrays.asList("衬衫 ￥ 14.0"), prices(tap(table, R.id.priceList, "上衣"), "上衣"));
		assertEquals(Arrays.asList("上衣", "裤装"), rows((ListView) table.findViewById(R.id.priceList)));
		// tab3 becomes visible only after its data loads, so the test waits for it before checking
		// the other tabs; this shop shows tab1 and tab3 but not tab2.
		AppDriver.waitFor(() -> table.findViewById(R.id.tab3).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, table.findViewById(R.id.tab1).getVisibility());
		assertEquals(View.GONE, table.findViewById(R.id.tab2).getVisibility());
		// Switching to tab3 replaces the category list with that tab's categories, which the next
		// two assertions read.
		table.findViewById(R.id.tab3).performClick();
		assertEquals(Arrays.asList("床单 ￥ 25.0~30.0"), prices(tap(table, R.id.priceList, "床品"), "床品"));
		assertEquals(Arrays.asList("窗帘", "床品"), rows((ListView) table.findViewById(R.id.priceList)));
		// A category without items: an empty list, no message.
		ShadowToast.reset();
		// An empty category still opens the child screen, and prices returns [] because the
		// adapter is set but holds no rows.
		assertEquals(Arrays.asList(), prices(tap(table, R.id.priceList, "窗帘"), "窗帘"));
		assertNull(ShadowToast.getTextOfLatestToast());

		// The order takes the shop from the details screen; items are not chosen in the app.
		details.findViewById(R.id.confirm_order_layout).performClick();
		// getNextStartedActivity takes the intent without launching it, so its extras can be
		// checked before the order screen is built from it.
		Intent order = shadowOf(details).getNextStartedActivity();
		assertEquals(new HashSet<String>(Arrays.asList("shop_name", "shop_address", "order_type")),
				order.getExtras().keySet());
		Activity screen = AppDriver.launch(order);
		assertTrue(screen instanceof CopyOfOrderInfoActivity1);
		// The order screen shows the shop name and address that arrived as extras.
		assertTrue(AppDriver.texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList("洁雅洗衣馆", "上城区体育场路58号")));
	}

	@Test
	public void discountShowsOnlyForDiscountedItems() {
		Activity table = priceTable(openShop("净衣坊干洗店"));
		// For 净衣坊干洗店, only the coats category carries the 8.5 label between name and price, so an
		// undiscounted item adds no text to its row.
		assertEquals(Arrays.asList("衬衫 ￥ 15.0", "T恤 ￥ 12.0"), prices(tap(table, R.id.priceList, "上衣"), "上衣"));
		assertEquals(Arrays.asList("羽绒服 8.5 ￥ 40.0~60.0", "大衣 8.5 ￥ 50.0~80.0"),
				prices(tap(table, R.id.priceList, "外套大衣"), "外套大衣"));
	}

	@Test
	public void priceTableScreenGroupsTheShopsPricesByKind() {
		// Nothing in the app starts this screen; it is started as its code expects, with "shopId".
		Activity table = AppDriver.launch(new Intent(app, PriceTableActivity.class).putExtra("shopId", "1001"));
		ExpandableListView list = (ExpandableListView) table.findViewById(R.id.price_table_list);
		AppDriver.waitFor(() -> list.getExpandableListAdapter() != null);
		ExpandableListAdapter a = list.getExpandableListAdapter();
		List<String> groups = new ArrayList<String>();
		for (int g = 0; g < a.getGroupCount(); g++) {
			// Each group view is built as expanded; its first text is the group title, and trim
			// drops the padding around it.
			groups.add(AppDriver.texts(a.getGroupView(g, true, null, list)).get(0).trim());
		}
		assertEquals(Arrays.asList("上衣", "裤装", "外套大衣", "运动鞋", "皮鞋靴子", "床品"), groups);
		// Group 0 (上衣) has two children; child 1 is the T恤 row, whose price shows as the number
		// followed by ￥.
		assertEquals(2, a.getChildrenCount(0));
		assertEquals(Arrays.asList("T恤", "12￥"), AppDriver.texts(a.getChildView(0, 1, false, null, list)));
		table.findViewById(R.id.price_table_back).performClick();
		// The back button finishes the table itself rather than starting another screen.
		assertTrue(table.isFinishing());
	}
}
