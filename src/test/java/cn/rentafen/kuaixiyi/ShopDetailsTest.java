/*
 * Exercises the shop details screen: opening hours checked against the server clock, offers,
 * reviews, the picture album, favourites and the activity stack. Shops are opened by tapping their
 * row in MainActivity's list, a search list or the favourites list, and the helper returns the
 * screen that row starts. shows() waits until the whole window contains a text, then returns all
 * of its texts. The favourites test depends on call order: a login must come before the star can
 * add, and the collect screen stays open while favourites change elsewhere.
 */
package cn.rentafen.kuaixiyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.rentafen.kuaixiyi.util.ActivityStack;
import cn.rentafen.kuaixiyi.view.BusinessDetailsActivity;
import cn.rentafen.kuaixiyi.view.CollectActivity;
import cn.rentafen.kuaixiyi.view.ImageShow;
import cn.rentafen.kuaixiyi.view.LoginActivity;
import cn.rentafen.kuaixiyi.view.MainActivity;
import cn.rentafen.kuaixiyi.view.SearchShopListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailsTest {

	private Context app;

	@Before
	public void setUp() {
		app = AppDriver.fresh();
		app.getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
	}

	/** Taps the row showing this text in a list of shops and returns the screen it opens. */
	private static Activity tap(Activity screen, int listId, String text) {
		ListView list = (ListView) screen.findViewById(listId);
		// The adapter is checked here because row(), unlike its version in the price table test,
		// does not guard against a null adapter itself.
		AppDriver.waitFor(() -> list.getAdapter() != null && row(list, text) >= 0);
		int i = row(list, text);
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		return AppDriver.follow(screen);
	}

	private static int row(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (AppDriver.texts(list.getAdapter().getView(i, null, list)).contains(text)) {
				return i;
			}
		}
		return -1;
	}

	/** The list shows these shops, in this order. */
	private static boolean lists(ListView list, String... names) {
		// Each name must sit at the index of its first matching row, and the count must equal
		// names.length, so extra rows fail; for example, lists(list, "A") is false for rows A, B.
		for (int i = 0; i < names.length; i++) {
			if (row(list, names[i]) != i) {
				return false;
			}
		}
		return list.getAdapter().getCount() == names.length;
	}

	private Activity openShop(String name) {
		return tap(AppDriver.launch(new Intent(app, MainActivity.class)), R.id.shop_list, name);
	}

	private static List<String> shows(Activity screen, String text) {
		// settle runs pending work before the wait, so the search starts from the screen's current
		// state.
		AppDriver.settle();
		AppDriver.waitFor(() -> AppDriver.texts(screen.getWindow().getDecorView()).contains(text));
		return AppDriver.texts(screen.getWindow().getDecorView());
	}

	private static GridView pictures(Activity details) {
		// shop_pic opens the album screen. Its title 商家相册 is awaited before the grid is returned,
		// but the grid's adapter may still be null.
		details.findViewById(R.id.shop_pic).performClick();
		Activity album = AppDriver.follow(details);
		shows(album, "商家相册");
		return ((PullToRefreshGridView) album.findViewById(R.id.gridView)).getRefreshableView();
	}

	@Test
	public void twoShopsEachShowTheirOwnStatusOffersReviewsAndPictures() {
		AppServer.setTime("12:00");
		Activity first = openShop("净衣坊干洗店");
		// At 12:00, 净衣坊干洗店 with hours 00:00~23:59 shows as open and lists both recharge offers.
		assertTrue(shows(first, "00:00~23:59(营业中)").containsAll(Arrays.asList("充100送20", "充200打8.5折")));
		first.findViewById(R.id.comment_tab_layout).performClick();
		List<String> reviews = shows(first, "价格实惠");
		assertTrue(reviews.containsAll(Arrays.asList("李***", "很好", "小***", "非常好", "洗得很干净，送衣准时")));
		// This review belongs to the other shop, so its absence shows that reviews load per shop.
		assertFalse(reviews.contains("营业时间太短"));
		GridView grid = pictures(first);
		AppDriver.waitFor(() -> grid.getAdapter() != null);
		assertEquals(3, grid.getAdapter().getCount());
		// getItem returns the picture's address as a string, and only its ending is compared.
		assertTrue(((String) grid.getAdapter().getItem(2)).endsWith("/img/shop_1001_3.png"));

		Activity second = openShop("洁雅洗衣馆");
		// At 12:00, outside 03:00~03:30, 洁雅洗衣馆 shows as closed; it has no offers, so the 充值赠送：
		// label is absent.
		assertFalse(shows(second, "03:00~03:30(打烊了)").contains("充值赠送："));
		// cancel_collect_layout opens this shop's full review list screen.
		second.findViewById(R.id.cancel_collect_layout).performClick();
		Activity all = AppDriver.follow(second);
		reviews = shows(all, "营业时间太短");
		assertTrue(reviews.containsAll(Arrays.asList("评价", "陈***", "还好")));
		assertFalse(reviews.contains("价格实惠"));
		GridView grid2 = pictures(second);
		AppDriver.waitFor(() -> grid2.getAdapter() != null);
		assertEquals(2, grid2.getAdapter().getCount());
		assertTrue(((String) grid2.getAdapter().getItem(1)).endsWith("/img/shop_1002_2.png"));
		grid2.performItemClick(grid2.getAdapter().getView(1, null, grid2), 1, 1);
		// The grid's context is the album activity, which is the screen that started the image
		// viewer.
		Activity show = AppDriver.follow((Activity) grid2.getContext());
		assertTrue(show instanceof ImageShow);
		// The picture fills the screen; a tap on it closes it.
		((ViewGroup) show.findViewById(R.id.viewflow)).getChildAt(0).performClick();
		AppDriver.waitFor(show::isFinishing);
	}

	@Test
	public void openStatusFollowsTheServerClockAndAClosedShopTakesNoOrder() {
		AppDriver.login("13900000021");
		// 03:10 lies inside 03:00~03:30, so the shop shows as open.
		AppServer.setTime("03:10");
		shows(openShop("洁雅洗衣馆"), "03:00~03:30(营业中)");
		// At 03:31, one minute after closing, the same shop shows as closed.
		AppServer.setTime("03:31");
		Activity closed = openShop("洁雅洗衣馆");
		shows(closed, "03:00~03:30(打烊了)");
		closed.findViewById(R.id.confirm_order_layout).performClick();
		assertEquals("打烊了", ShadowToast.getTextOfLatestToast());
		// The refusal toast is the only effect; no order screen is started.
		assertNull(shadowOf(closed).getNextStartedActivity());

		// A shop open overnight is still open after midnight.
		AppServer.setTime("00:30");
		// These hours run from 20:00 to 02:00 and cross midnight, so 00:30 must count as open; the
		// extras are passed directly to set these hours.
		shows(AppDriver.launch(new Intent(app, BusinessDetailsActivity.class).putExtra("collect", "list")
				.putExtra("name", "净衣坊干洗店").putExtra("tel", "1001").putExtra("dist", "100").putExtra("open", "20:00")
				.putExtra("close", "02:00")), "20:00~02:00(营业中)");
	}

	@Test
	public void aShopWithoutPicturesSaysSo() {
		Activity search = AppDriver.launch(new Intent(app, SearchShopListActivity.class).putExtra("shopName", "皮具"));
		GridView grid = pictures(tap(search, R.id.search_result_list, "皮具护理工坊"));
		// A shop without pictures gets a toast, and the grid never receives an adapter.
		AppDriver.waitFor(() -> "商家还没有上传照片~".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(grid.getAdapter());
	}

	@Test
	public void favouritesNeedALoginThenShowInCollectAndLeaveItWhenRemoved() {
		Activity details = openShop("净衣坊干洗店");
		details.findViewById(R.id.collect_icon).performClick();
		assertEquals("请登录后收藏", ShadowToast.getTextOfLatestToast());
		// Without a login, the star sends the user to LoginActivity instead of adding the
		// favourite.
		assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

		AppDriver.login("13900000022");
		favourite(openShop("洁雅洗衣馆"), "收藏成功");
		Activity collect = AppDriver.launch(new Intent(app, CollectActivity.class));
		ListView list = (ListView) collect.findViewById(R.id.collect_list);
		// The collect screen stays open while shops are favourited from other screens; its list
		// then shows them in the order they were added.
		AppDriver.waitFor(() -> list.getAdapter() != null && lists(list, "洁雅洗衣馆"));
		favourite(openShop("净衣坊干洗店"), "收藏成功");
		AppDriver.waitFor(() -> lists(list, "洁雅洗衣馆", "净衣坊干洗店"));

		// Opened from the favourites, the shop shows as a favourite: a tap removes it.
		favourite(tap(collect, R.id.collect_list, "洁雅洗衣馆"), "已取消");
		AppDriver.waitFor(() -> lists(list, "净衣坊干洗店"));
		favourite(tap(collect, R.id.collect_list, "净衣坊干洗店"), "已取消");
		// After the last removal the list is empty, and the screen says so with a toast.
		AppDriver.waitFor(() -> "您还没有收藏哦~".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void aShopLeftWithItsBackButtonIsNotKeptByTheApp() {
		Activity first = openShop("净衣坊干洗店");
		first.findViewById(R.id.navigation_img_btn).performClick();
		Activity second = openShop("洁雅洗衣馆");
		// ActivityStack keeps started screens in its activities field. The first details screen,
		// left with its back button, must be gone from it, while the open second one stays.
		List<?> kept = ReflectionHelpers.getField(ActivityStack.getInstance(), "activities");
		assertFalse(kept.contains(first));
		assertTrue(kept.contains(second));
	}

	/** Taps the star (once a favourite shows as one) and waits for the toast. */
	private static void favourite(Activity details, String toast) {
		ImageView star = (ImageView) details.findViewById(R.id.collect_icon);
		// The star's starting drawable depends on the expected result: collected before a removal,
		// collect before an add.
		int before = toast.equals("已取消") ? R.drawable.collected : R.drawable.collect;
		AppDriver.waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == before);
		// Toasts are reset so that showedToast sees only the toast from this tap.
		ShadowToast.reset();
		star.performClick();
		AppDriver.waitFor(() -> ShadowToast.showedToast(toast));
	}
}
