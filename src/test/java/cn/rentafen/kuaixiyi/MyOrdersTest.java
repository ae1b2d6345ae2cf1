/*
 * Tests of the orders tab and the order detail screen. Each test starts with a logged-in user, one
 * address and orders 1 and 2, all created through the same server requests the app uses.
 * Server-side helpers then price orders, set their states and age them, and the tests check the
 * app's lists, buttons and requests against those states. Lists are read by binding adapter rows
 * afresh, so rows off screen count too, and row 0 of the orders list is the refresh header. Other
 * tests cover an offline main screen and a push message opening its order.
 */
package cn.rentafen.kuaixiyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;

import cn.jpush.android.api.JPushInterface;
import cn.rentafen.kuaixiyi.myview.OrderBottomView;
import cn.rentafen.kuaixiyi.view.BusinessDetailsActivity;
import cn.rentafen.kuaixiyi.view.CopyOfAlreadyOrderActivity;
import cn.rentafen.kuaixiyi.view.FinishActivity;
import cn.rentafen.kuaixiyi.view.MainActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

	private static final String PHONE = "13900000001";
	private Context app;

	/** Logs in, adds an address and places orders 1 and 2 through the app's own requests. */
	@Before
	public void setUp() {
		app = AppDriver.fresh();
		AppDriver.login(PHONE);
		AppDriver.post("address/addAdd.do", "userId", PHONE, "dzContent", "文三路1号", "username", "张三");
		for (String id : new String[] { "1", "2" }) {
			AppDriver.post("order/addUserOrder.do", "userId", PHONE, "shopId", "1001", "orderType", "0");
			// The server numbers orders in creation order, so the two passes make orders "1" and
			// "2", each moved to state 1.
			AppDriver.post("order/userUodateState.do", "userId", PHONE, "orderId", id, "state", "1");
		}
	}


	/** The texts of the list's rows (row 0 is the pull-to-refresh header). */
	private static List<String> rows(ListView list) {
		// Starts at 1 to skip the header. Each row's text list becomes one line, so the returned
		// list has one entry per order row.
		StringBuilder out = new StringBuilder();
		for (int i = 1; i < list.getCount(); i++) {
			out.append(AppDriver.texts(list.getAdapter().getView(i, null, list))).append('\n');
		}
		return Arrays.asList(out.toString().split("\n"));
	}

	private static Activity openRow(Activity from, ListView list, int position) {
		// Positions count the header, so position 2 is the second order row. Settling waits for
		// the detail screen's replies.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Activity detail = AppDriver.follow(from);
		AppDriver.settle();
		return detail;
	}

	@Test
	public void theOrdersTabListsBothAndCancellingAndDeletingReachTheServer() throws Exception {
		// Order 2 is priced at 30 and set to state 6. It is listed first, so row 0 shows the
		// awaiting-review label and 30.0.
		AppServer.priceOrder("2", "西装", 30, 1);
		AppServer.setOrderState("2", 6);
		Activity main = AppDriver.launch(new Intent(app, MainActivity.class));
		main.findViewById(R.id.tab3_bottom_layout).performClick();
		AppDriver.settle();
		ListView list = (ListView) main.findViewById(android.R.id.list);
		assertEquals(2, rows(list).size());
		assertTrue(rows(list).get(0).contains("待评价") && rows(list).get(0).contains("30.0元"));
		assertTrue(rows(list).get(1).contains("已下单"));

		// Position 2 is the second row, order 1, still in the placed state. Its number is read
		// from the server to compare with the screen.
		Activity detail = openRow(main, list, 2);
		String number = new JSONObject(AppServer.order("1")).getString("userOrderNo");
		List<String> shown = AppDriver.texts(detail.getWindow().getDecorView());
		assertTrue(shown.containsAll(Arrays.asList("已下单", "订单编号：" + number)));
		((OrderBottomView) detail.findViewById(R.id.order_buttom_view)).getOKBtn().performClick();
		AppDriver.waitFor(detail::isFinishing);
		AppDriver.settle();
		assertEquals(7, AppServer.orderState("1"));
		assertTrue(rows(list).get(1).contains("已取消"));

		// Calls the long-click listener directly with no view. Position 2 is still order 1, and
		// confirming deletes it.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.btn_confirm).performClick();
		AppDriver.waitFor(() -> !confirm.isShowing());
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// A deleted order reports -1, the same value OrderTest gets for an order never created.
		assertEquals(-1, AppServer.orderState("1"));
		assertEquals(1, rows(list).size());
	}

	@Test
	public void evaluatingNeedsARatingThenTheCommentJoinsTheShopsReviews() throws Exception {
		AppServer.priceOrder("1", "西装", 30, 1);
		// State 6 makes OK open the evaluation screen.
		AppServer.setOrderState("1", 6);
		Activity detail = AppDriver.launch(new Intent(app, CopyOfAlreadyOrderActivity.class).putExtra("orderId", "1"));
		AppDriver.settle();
		((OrderBottomView) detail.findViewById(R.id.order_buttom_view)).getOKBtn().performClick();
		Activity evaluate = AppDriver.follow(detail);
		((EditText) evaluate.findViewById(R.id.evaluate_edit)).setText("洗得很干净");
		evaluate.findViewById(R.id.evaluate_submit).performClick();
		// Submitting a comment without ratings gives only a toast, and the order stays in state 6.
		assertEquals("请给商家评价", ShadowToast.getTextOfLatestToast());
		AppDriver.waitFor(() -> true);
		assertEquals(6, AppServer.orderState("1"));

		((RatingBar) evaluate.findViewById(R.id.quality_level)).setRating(5);
		((RatingBar) evaluate.findViewById(R.id.speed_level)).setRating(4);
		((RatingBar) evaluate.findViewById(R.id.attitude_level)).setRating(2);
		evaluate.findViewById(R.id.evaluate_submit).performClick();
		AppDriver.waitFor(evaluate::isFinishing);
		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
		assertTrue(AppDriver.follow(evaluate) instanceof FinishActivity);
		// With all three ratings set, the order moves to state 9 and the speed and attitude
		// ratings, 4 and 2, are stored.
		assertEquals(9, AppServer.orderState("1"));
		JSONObject order = new JSONObject(AppServer.order("1"));
		assertEquals(4, order.getInt("service_speed_level"));
		assertEquals(2, order.getInt("service_attitude_level"));

		// Shop 1001 passes its id as "tel", the same way the shop list opens it.
		Activity shop = AppDriver.launch(new Intent(app, BusinessDetailsActivity.class).putExtra("collect", "list")
				.putExtra("name", "净衣坊干洗店").putExtra("tel", "1001").putExtra("dist", "100").putExtra("open", "00:00")
				.putExtra("close", "23:59"));
		shop.findViewById(R.id.comment_tab_layout).performClick();
		AppDriver.settle();
		ListView reviews = (ListView) shop.findViewById(R.id.comment_listview);
		assertTrue(AppDriver.texts(reviews.getAdapter().getView(0, null, reviews)).contains("洗得很干净"));
		// the row of a review with an avatar, taken for this one without
		ImageView avatar = (ImageView) reviews.getChildAt(1).findViewById(R.id.review_user_avatar);
		// its picture comes when the image loader's batch delay has passed
		AppDriver.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return avatar.getDrawable() != null;
		});
		// Rebinds the recycled row with review 0, which has no avatar. Its picture must be cleared
		// to a bitmap-less drawable and must not keep the other review's image.
		reviews.getAdapter().getView(0, reviews.getChildAt(1), reviews);
		assertNull(((BitmapDrawable) avatar.getDrawable()).getBitmap());
	}

	@Test
	public void eachRowsRemindAndEvaluateButtonsActOnThatRowsOrder() {
		// Order 2 is paid (state 4) and aged by 3, past the wait for reminders. Order 1 is ready
		// to review, so row 1 shows a remind button and row 2 an evaluate button.
		AppServer.setOrderState("2", 4);
		AppServer.ageOrder("2", 3);
		AppServer.setOrderState("1", 6);
		Activity main = AppDriver.launch(new Intent(app, MainActivity.class));
		main.findViewById(R.id.tab3_bottom_layout).performClick();
		AppDriver.settle();
		ListView list = (ListView) main.findViewById(android.R.id.list);
		View remind = action(list, 1), evaluate = action(list, 2);
		remind.performClick();
		AppDriver.settle();
		assertEquals(1, AppServer.reminders("2"));
		// Binds row 1 again before pressing evaluate, which was bound for row 2. It must still
		// open order 1, so each button keeps its own row's order and not the last one bound.
		action(list, 1);
		evaluate.performClick();
		assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("orderId"));
	}

	/** The action button of the row at this position, bound afresh. */
	private static View action(ListView list, int position) {
		// The first child of PayOrderLayout, taken from a freshly bound row.
		return ((ViewGroup) list.getAdapter().getView(position, null, list).findViewById(R.id.PayOrderLayout)).getChildAt(0);
	}

	@Test
	public void theMainScreenOpenedOfflineShowsRetryAndClosesCleanly() {
		// No active network at all, so the main screen shows its error view with retry.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		AppDriver.settle();
		assertTrue(AppDriver.texts(main.get().findViewById(R.id.net_error)).contains("重试"));
		// Tearing the screen down while offline must not throw.
		main.pause().stop().destroy();
	}

	@Test
	public void aPushAboutAnOrderNotifiesAndOpensThatOrder() {
		// With order 2 in state 2, a received-message broadcast makes the app post one
		// notification. Its content text is the order number, and its intent opens that order's
		// detail.
		AppServer.setOrderState("2", 2);
		app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName()));
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		AppDriver.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
		Notification n = shadowOf(notifications).getAllNotifications().get(0);
		Activity detail = AppDriver.launch(shadowOf(n.contentIntent).getSavedIntent());
		AppDriver.settle();
		assertTrue(detail instanceof CopyOfAlreadyOrderActivity);
		assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("已接单",
				"订单编号：" + shadowOf(n).getContentText())));
	}
}
