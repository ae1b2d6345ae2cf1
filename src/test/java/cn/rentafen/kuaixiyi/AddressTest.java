/*
 * Robolectric tests that drive the address screens as a user would. Each test resets the server
 * data and logs in one phone through AppDriver, adds addresses through AddAddressActivity, and
 * then checks what a freshly loaded AddressManager list shows. Wheel positions are indexes into
 * the region data: per the wheel test, province 2 with city 1 gives 广东省 深圳市 福田区, and 3 with 0
 * gives 浙江省 杭州市 上城区.
 */
package cn.rentafen.kuaixiyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.myview.SwipeListView;
import cn.rentafen.kuaixiyi.view.AddAddressActivity;
import cn.rentafen.kuaixiyi.view.AddressManager;
import cn.rentafen.kuaixiyi.widget.WheelView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	private Context app;

	@Before
	public void setUp() {
		// fresh runs before login, so the server's seed data and SMS codes are in place for it.
		app = AppDriver.fresh();
		AppDriver.login("13900000001");
	}

	/** The address screen once the server's list is shown. */
	private Activity manager() {
		Activity m = AppDriver.launch(new Intent(app, AddressManager.class));
		// A non-null adapter is taken as the sign that the list reply has arrived.
		AppDriver.waitFor(() -> ((ListView) m.findViewById(R.id.list)).getAdapter() != null);
		return m;
	}

	private List<String> rows(Activity m) {
		// Each row yields its address and its "删除" button, since texts collects every visible
		// non-empty text view.
		return AppDriver.texts(m.findViewById(R.id.list));
	}

	/** Fills the add (or edit) screen: name, the wheels turned to province/city, detail; saves. */
	private void save(Activity a, String name, int province, int city, String detail) {
		((EditText) a.findViewById(R.id.name)).setText(name);
		// A negative province skips the region panel and leaves the region as it was: empty on a
		// new address, prefilled when editing.
		if (province >= 0) {
			// The panel opens before the wheels are set, and the province is set before the city,
			// because turning the province moves the city wheel back to its first city.
			a.findViewById(R.id.address).performClick();
			((WheelView) a.findViewById(R.id.province)).setCurrentItem(province);
			((WheelView) a.findViewById(R.id.city)).setCurrentItem(city);
		}
		((EditText) a.findViewById(R.id.detail)).setText(detail);
		a.findViewById(R.id.right).performClick();
	}

	private void add(String name, int province, int city, String detail) {
		Activity m = manager();
		m.findViewById(R.id.addLayout).performClick();
		Activity a = AppDriver.follow(m);
		save(a, name, province, city, detail);
		// Saving is complete once the callback has finished the add screen.
		AppDriver.waitFor(a::isFinishing);
	}

	@Test
	public void twoAddedShowInTheListAndDeletingOneRemovesItFromTheServer() {
		add("张三", 2, 1, "科技园1号");
		add("李四", 3, 0, "文三路2号");
		Activity m = manager();
		assertEquals(Arrays.asList("广东省深圳市福田区科技园1号", "删除", "浙江省杭州市上城区文三路2号", "删除"), rows(m));

		ListView list = (ListView) m.findViewById(R.id.list);
		// Row 1, the address added last, is refused with the in-use toast, while row 0 is deleted.
		list.getChildAt(1).findViewById(R.id.icon_layout_layout).performClick();
		assertEquals("不可以删除当前正在使用的地址", ShadowToast.getTextOfLatestToast());
		list.getChildAt(0).findViewById(R.id.icon_layout_layout).performClick();
		AppDriver.waitFor(() -> list.getAdapter().getCount() == 1);
		// A new manager reloads the list from the server, which shows the delete reached it.
		assertEquals(Arrays.asList("浙江省杭州市上城区文三路2号", "删除"), rows(manager()));
	}

	private static void touch(View v, int action, float x, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void aTouchMovedBelowTheRowsWhileOneIsSwipedOpenKeepsTheList() {
		add("张三", 2, 1, "科技园1号");
		ListView list = (ListView) manager().findViewById(R.id.list);
		View row = list.getChildAt(0);
		// x is 20 px from the right edge, y is the middle of the first row, and below lies under
		// the rows near the list's bottom.
		float x = list.getWidth() - 20, y = row.getBottom() / 2f, below = list.getHeight() - 10;
		touch(list, MotionEvent.ACTION_DOWN, x, y);
		// A 150 px leftward drag with 6 px of vertical drift swipes the row open.
		touch(list, MotionEvent.ACTION_MOVE, x - 150, y + 6);
		touch(list, MotionEvent.ACTION_MOVE, x - 150, y + 6);
		touch(list, MotionEvent.ACTION_UP, x - 150, y + 6);
		// One second of main-looper time lets the opening scroll finish before scrollX is compared
		// with the right view's width.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(((SwipeListView) list).getRightViewWidth(), row.getScrollX());
		// Next comes an upward drag that starts below the rows; afterwards the list must still
		// show the same row.
		touch(list, MotionEvent.ACTION_DOWN, x, below);
		touch(list, MotionEvent.ACTION_MOVE, x, below - 60);
		touch(list, MotionEvent.ACTION_UP, x, below - 60);
		assertEquals(Arrays.asList("广东省深圳市福田区科技园1号", "删除"), AppDriver.texts(list));
	}

	@Test
	public void anAddressIsAddedBeforeAnyPositionIsStored() {
		// Removing the stored longitude and latitude checks that adding an address needs no stored
		// position.
		app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().remove("longitude").remove("latitude").commit();
		add("张三", 2, 1, "科技园1号");
		assertEquals(Arrays.asList("广东省深圳市福田区科技园1号", "删除"), rows(manager()));
	}

	@Test
	public void savingWithoutNameRegionOrDetailGetsItsMessage() {
		Activity a = AppDriver.launch(new Intent(app, AddAddressActivity.class).putExtra("isNotify", false));
		// Each invalid save shows its own toast. The second screen is reused for the region and
		// detail cases, and afterwards it is still open and the server list is empty.
		save(a, "", 1, 0, "x");
		assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
		a = AppDriver.launch(new Intent(app, AddAddressActivity.class).putExtra("isNotify", false));
		save(a, "张三", -1, 0, "x");
		assertEquals("请添加地址", ShadowToast.getTextOfLatestToast());
		save(a, "张三", 1, 0, "");
		assertEquals("请添加详细地址", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		assertEquals(Arrays.asList(), rows(manager()));
	}

	@Test
	public void regionWheelTurnsThroughTheAssetsProvincesAndCities() {
		Activity a = AppDriver.launch(new Intent(app, AddAddressActivity.class).putExtra("isNotify", false));
		a.findViewById(R.id.address).performClick();
		WheelView province = (WheelView) a.findViewById(R.id.province), city = (WheelView) a.findViewById(R.id.city);
		TextView region = (TextView) a.findViewById(R.id.address);
		String[] expected = { "北京市  北京市  东城区", "上海市  上海市  黄浦区", "广东省  广州市  越秀区", "浙江省  杭州市  上城区" };
		// Counting from 3 down to 0 makes every call a real change, since setCurrentItem ignores
		// the index that is already current.
		for (int i = 3; i >= 0; i--) {
			province.setCurrentItem(i);
			assertEquals(expected[i], region.getText().toString());
		}
		// Province 2 with city 1 gives 福田区 as the first area; area index 2 then gives 南山区.
		province.setCurrentItem(2);
		city.setCurrentItem(1);
		assertEquals("广东省  深圳市  福田区", region.getText().toString());
		((WheelView) a.findViewById(R.id.area)).setCurrentItem(2);
		assertEquals("广东省  深圳市  南山区", region.getText().toString());
		// The city wheel shows its neighbours on separate lines, so 广州市 sits just above the
		// current 深圳市.
		assertTrue(city.getText().toString().contains("广州市\n深圳市"));
	}

	@Test
	public void editOpensTheRowFilledInButItsIdIsReadUnderAHiddenKeySoTheServerRefusesIt() {
		add("张三", 2, 1, "科技园1号");
		Activity m = manager();
		((ListView) m.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.text_layout).performClick();
		// The edit screen opens already filled with the row's name, region and detail.
		Activity e = AppDriver.follow(m);
		assertEquals(Arrays.asList("修改收货地址", "收货人", "张三", "所在地区", "广东省  深圳市  福田区", "详细地址", "科技园1号"),
				AppDriver.texts(e.getWindow().getDecorView()));
		// Saving with only the detail changed brings the toast shown for any ret other than "0",
		// and the list still shows the old detail.
		save(e, "张三", -1, 0, "科技园9号");
		AppDriver.waitFor(() -> "请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(Arrays.asList("广东省深圳市福田区科技园1号", "删除"), rows(manager()));
	}
}
