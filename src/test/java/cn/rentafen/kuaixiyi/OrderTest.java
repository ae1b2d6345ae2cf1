/*
 * Tests of placing an order from a shop's screen. The order screen is reached the way the shop
 * list opens it. The tests choose an address through AddressManager, then check the placed order
 * as AppServer recorded it. The order screen is built through a controller so it can be paused and
 * resumed after the address is picked. A second test covers submitting with no address and the
 * address button while logged out.
 */
package cn.rentafen.kuaixiyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import cn.rentafen.kuaixiyi.myview.BottomView;
import cn.rentafen.kuaixiyi.view.AddressManager;
import cn.rentafen.kuaixiyi.view.BusinessDetailsActivity;
import cn.rentafen.kuaixiyi.view.CopyOfOrderInfoActivity1;
import cn.rentafen.kuaixiyi.view.LoginActivity;

import java.util.Arrays;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	private static final String PHONE = "13900000001";

	@Before
	public void setUp() {
		// The returned context is not kept. The tests build intents with
		// RuntimeEnvironment.getApplication() instead.
		AppDriver.fresh();
	}

	/** The shop screen as the shop list opens it (the shop id travels as "tel"), ordering. */
	private ActivityController<CopyOfOrderInfoActivity1> orderScreen() {
		// Opening hours cover almost the whole day, so the shop accepts an order whenever the test
		// runs.
		Activity shop = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), BusinessDetailsActivity.class)
				.putExtra("collect", "list").putExtra("name", "净衣坊干洗店").putExtra("addr", "西湖区文三路100号")
				.putExtra("tel", "1001").putExtra("dist", "100").putExtra("distance", 5000).putExtra("open", "00:00")
				.putExtra("close", "23:59"));
		shop.findViewById(R.id.confirm_order_layout).performClick();
		// Builds the started intent through a controller, so the caller keeps control of its
		// lifecycle.
		return Robolectric.buildActivity(CopyOfOrderInfoActivity1.class, shadowOf(shop).getNextStartedActivity()).setup();
	}

	private static void submit(Activity order) {
		((BottomView) order.findViewById(R.id.order_info_bottom)).getButton().performClick();
	}

	@Test
	public void anOrderIsPlacedAtTheChosenAddressAndTheScreenCloses() throws Exception {
		AppDriver.login(PHONE);
		// The address carries province, city and district. The server joins all four parts into
		// uAddress, while the screen shows only district and street.
		AppDriver.post("address/addAdd.do", "userId", PHONE, "province", "浙江省", "city", "杭州市", "district", "西湖区",
				"dzContent", "文三路1号", "username", "张三");

		ActivityController<CopyOfOrderInfoActivity1> screen = orderScreen();
		Activity order = screen.get();
		assertTrue(AppDriver.texts(order.getWindow().getDecorView()).contains("选择取衣地址后才可下单."));
		order.findViewById(R.id.address_layout).performClick();
		Activity manager = AppDriver.follow(order);
		assertTrue(manager instanceof AddressManager);
		AppDriver.waitFor(() -> ((ListView) manager.findViewById(R.id.list)).getCount() == 1);
		((ListView) manager.findViewById(R.id.list)).performItemClick(null, 0, 0);
		AppDriver.waitFor(manager::isFinishing);
		// Pausing and resuming makes the order screen show the chosen address. Without it the old
		// prompt would remain.
		screen.pause().resume();
		assertTrue(AppDriver.texts(order.getWindow().getDecorView()).containsAll(
				Arrays.asList("张三", "西湖区文三路1号", "净衣坊干洗店", "请您仔细核实信息后再下单.")));

		submit(order);
		AppDriver.waitFor(order::isFinishing);
		assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
		// The order carries no items: the shop weighs the clothes and prices it later.
		JSONObject placed = new JSONObject(AppServer.order("1"));
		assertEquals("1001", placed.getString("shopId"));
		assertEquals(1, placed.getInt("orderState"));
		assertEquals("浙江省杭州市西湖区文三路1号", placed.getString("uAddress"));
		assertEquals("张三", placed.getString("username"));
		assertEquals(0, placed.getJSONArray("items").length());
	}

	@Test
	public void withoutAnAddressNothingIsSentAndLoggedOutTheAddressButtonAsksForLogin() {
		// Opened directly with no login, so the address button leads to LoginActivity.
		Activity order = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), CopyOfOrderInfoActivity1.class));
		order.findViewById(R.id.add_address_btn).performClick();
		Intent next = shadowOf(order).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

		AppDriver.login(PHONE);
		order = orderScreen().get();
		// Logged in but with no address: submit only shows a toast, and order 1 never exists, so
		// the server reports -1.
		submit(order);
		AppDriver.waitFor(() -> true);
		assertEquals("请设置默认地址", ShadowToast.getTextOfLatestToast());
		assertEquals(-1, AppServer.orderState("1"));
		order.findViewById(R.id.add_address_btn).performClick();
		next = shadowOf(order).getNextStartedActivity();
		assertEquals(AddressManager.class.getName(), next.getComponent().getClassName());
	}
}
