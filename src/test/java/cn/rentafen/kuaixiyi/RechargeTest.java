/*
 * Tests the coupon list, the recharge centre and the shop recharge cards against the test server,
 * with Alipay's PayTask stubbed. Each test starts a fresh app logged in as one user whose balance
 * begins at 0.0. The helpers do four jobs: reach the recharge centre from MainActivity's user
 * centre, submit a field and return the toast it gets, unfold the history panel, and buy a shop
 * offer whose payment the server then confirms. Balances are compared as on-screen strings, so
 * "100.0" and "100" differ. PayTask.answerPaid(false) is set both before and after every test, so
 * a paid answer cannot carry into the next test.
 */
package cn.rentafen.kuaixiyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.myview.OrderBottomView;
import cn.rentafen.kuaixiyi.view.CouponActivity;
import cn.rentafen.kuaixiyi.view.MainActivity;
import cn.rentafen.kuaixiyi.view.RecharCenterActivity;
import cn.rentafen.kuaixiyi.view.ShopActivityPage;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

	private static final String PHONE = "13900000016";
	private Context app;

	@Before
	public void setUp() {
		// The stub is reset before AppDriver.fresh(), so it is in place before any screen can
		// start a payment.
		PayTask.answerPaid(false);
		app = AppDriver.fresh();
		AppDriver.login(PHONE);
	}

	@After
	public void tearDown() {
		PayTask.answerPaid(false);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The recharge centre from the user centre, once it shows the balance. */
	private RecharCenterActivity centre(String balance) {
		MainActivity main = (MainActivity) AppDriver.launch(new Intent(app, MainActivity.class));
		main.findViewById(R.id.recharge_item).performClick();
		RecharCenterActivity centre = (RecharCenterActivity) AppDriver.follow(main);
		// Waiting for both the expected balance and a non-empty hint means the centre's data has
		// arrived before the test acts on it.
		AppDriver.waitFor(() -> text(centre, R.id.balance).equals(balance) && text(centre, R.id.hint_txt).length() > 0);
		return centre;
	}

	/** Taps the field (which picks the method), types, submits and returns the toast it gets. */
	private static String submit(Activity centre, int field, String value) {
		View v = centre.findViewById(field);
		// Only an ACTION_DOWN at 0,0 is dispatched, with no matching UP, and it goes straight to
		// the field.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		((EditText) v).setText(value);
		// Counting toasts before the click lets the wait notice a new toast even when it repeats
		// an earlier text.
		int toasts = ShadowToast.shownToastCount();
		centre.findViewById(R.id.submit).performClick();
		AppDriver.waitFor(() -> ShadowToast.shownToastCount() > toasts);
		return ShadowToast.getTextOfLatestToast();
	}

	/** The texts of the recharge history that the centre's record panel unfolds. */
	private static String history(Activity centre) {
		centre.findViewById(R.id.expand_header).performClick();
		View panel = centre.findViewById(R.id.expand_layout);
		// The panel gains children only after the header click loads the records, so an empty
		// panel means they are not loaded yet.
		AppDriver.waitFor(() -> ((android.view.ViewGroup) panel).getChildCount() > 0);
		// List.toString joins every text into one string like "[..., 兑换码充100, ...]", which is why
		// callers test it with contains.
		return AppDriver.texts(panel).toString();
	}

	/** Buys the shop's offer at this row of its offer page, and confirms it as Alipay would. */
	private void buy(String shopId, int row) {
		Activity page = AppDriver.launch(new Intent(app, ShopActivityPage.class).putExtra("userId", PHONE)
				.putExtra("shopId", shopId));
		ListView offers = (ListView) page.findViewById(R.id.activity_list);
		AppDriver.waitFor(() -> offers.getAdapter() != null);
		// getChildAt takes the on-screen child, so row must be one of the offers currently laid
		// out.
		offers.performItemClick(offers.getChildAt(row), row, row);
		((OrderBottomView) page.findViewById(R.id.bottoms)).getOKBtn().performClick();
		// A wait that can never succeed runs queued work until the StringIndexOutOfBoundsException
		// described in the online recharge test surfaces; by then the server holds the payment id.
		assertThrows(StringIndexOutOfBoundsException.class, () -> AppDriver.waitFor(() -> false));
		// Confirming the last payment on the server plays Alipay's notification; the card only
		// appears after this.
		assertTrue(AppServer.confirmPayment(AppServer.lastPayId()));
	}

	/** The record tab's list of shop cards, once it shows this many. */
	private static ListView cards(Activity centre, int count) {
		centre.findViewById(R.id.record_item).performClick();
		ListView shops = (ListView) centre.findViewById(R.id.record);
		// This counts laid-out children, so the wait ends only once exactly count cards are on
		// screen.
		AppDriver.waitFor(() -> shops.getChildCount() == count);
		return shops;
	}

	@Test
	public void couponScreenListsTheUsersCouponsAndTheRules() throws Exception {
		MainActivity main = (MainActivity) AppDriver.launch(new Intent(app, MainActivity.class));
		main.findViewById(R.id.coupon_item).performClick();
		CouponActivity coupons = (CouponActivity) AppDriver.follow(main);
		ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.coupons)).getRefreshableView();
		AppDriver.waitFor(() -> list.getAdapter() != null && text(coupons, R.id.coupon_usage).length() > 0);
		// The expected coupon count comes straight from the server's getUserCoupon.do reply,
		// independent of how the app parses it.
		String reply = new String(new URL(AppDriver.server() + "user/getUserCoupon.do?userId=" + PHONE).openStream()
				.readAllBytes(), StandardCharsets.UTF_8);
		int held = JSON.parseObject(reply).getJSONArray("data").size();
		assertTrue(held > 0);
		// Header views of the pull-to-refresh list are counted by its adapter and must be
		// subtracted; for example, one header and three coupons give a count of 4.
		assertEquals(held, list.getAdapter().getCount() - list.getHeaderViewsCount());
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		// 30 * 86400000L stays in long arithmetic; as an int, 2,592,000,000 would overflow
		// Integer.MAX_VALUE.
		String validity = "有效期:" + day.format(new Date()) + "至"
				+ day.format(new Date(System.currentTimeMillis() + 30 * 86400000L));
		// Position getHeaderViewsCount() is the first coupon row after the headers.
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals(validity, ((TextView) row.findViewById(R.id.validity_text)).getText().toString());
		assertEquals("每单限用一张优惠券", text(coupons, R.id.coupon_use_rules));
	}

	@Test
	public void exchangeCodeCreditsOnceAndUnknownOrUsedCodesGetTheirMessages() {
		RecharCenterActivity centre = centre("0.0");
		// The first use of KXY100 credits 100; a repeat and an unknown code each get their own
		// message, and the server balance stays 100 within 0.001.
		assertEquals("充值成功", submit(centre, R.id.exchange_code, "KXY100"));
		AppDriver.waitFor(() -> text(centre, R.id.balance).equals("100.0"));
		assertEquals("此兑换码已经使用", submit(centre, R.id.exchange_code, "KXY100"));
		assertEquals("此兑换码无效", submit(centre, R.id.exchange_code, "KXY999"));
		assertEquals(100, AppServer.balance(PHONE), 0.001);
		assertTrue(history(centre).contains("兑换码充100"));
	}

	@Test
	public void onlineRechargeRaisesTheBalanceOnlyOnceAlipayConfirmsIt() {
		RecharCenterActivity centre = centre("0.0");
		GridView amounts = (GridView) centre.findViewById(R.id.amount_grid);
		// Tapping grid item 1 fills the amount field with 100, and the cell built for that
		// position shows the same amount.
		amounts.performItemClick(amounts.getChildAt(1), 1, 1);
		assertEquals("100", text(centre, R.id.amount_edit));
		View picked = amounts.getAdapter().getView(1, null, amounts);
		assertEquals("100", ((TextView) picked.findViewById(R.id.dialog_text)).getText().toString());
		centre.findViewById(R.id.submit).performClick();
		// The payment is announced, then the hidden date format of PayManager.generateOutTradeNo
		// leaves a trade number shorter than the 15 characters it cuts, before Alipay is asked.
		assertThrows(StringIndexOutOfBoundsException.class, () -> AppDriver.waitFor(() -> false));
		String payId = AppServer.lastPayId();
		// Until the payment is confirmed, the server balance stays 0, so starting a payment alone
		// credits nothing.
		assertEquals(0, AppServer.balance(PHONE), 0.001);

		// Alipay's notification of the payment, played by the test.
		assertTrue(AppServer.confirmPayment(payId));
		// A new centre is opened so the balance is read afresh; centre() waits until it shows
		// "100.0".
		RecharCenterActivity after = centre("100.0");
		assertTrue(history(after).contains("支付宝充100送0"));
	}

	@Test
	public void recordTabListsTheShopCardsAndEachCardsRecharges() {
		RecharCenterActivity centre = centre("0.0");
		centre.findViewById(R.id.record_item).performClick();
		// A user with no shop card gets this toast when opening the record tab.
		AppDriver.waitFor(() -> "您还不是商家会员".equals(ShadowToast.getTextOfLatestToast()));

		buy("1001", 0); // 充100送20

		// The centre balance stays 0.0 because the offer is credited to the shop card instead,
		// shown as 120.0: 100 paid plus 20 given.
		RecharCenterActivity after = centre("0.0");
		ListView shops = cards(after, 1);
		assertTrue(AppDriver.texts(shops).containsAll(Arrays.asList("净衣坊干洗店", "120.0")));
		assertEquals("120.0", text(after, R.id.record_balance));
		shops.getChildAt(0).findViewById(R.id.logo_layout).performClick();
		// Tapping a card's logo opens a dialog that lists that card's recharges.
		ListView records = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.recharge_recordlist);
		AppDriver.waitFor(() -> records.getChildCount() > 0);
		assertTrue(AppDriver.texts(records).contains("充100送20"));
	}

	@Test
	public void aCardRowReusedForAnotherShopShowsOnlyThatShopsCards() {
		buy("1001", 1); // 充200打8.5折: a discount card
		buy("1003", 0); // 充50送5: a cash-back card
		ListView shops = cards(centre("0.0"), 2);
		// Passing row 0's view back as convertView forces the adapter to rebind a reused row. The
		// cash-back card then shows 余额： 55.0 (50 paid plus 5 given), and the discount card shows
		// 赠送： with 200.0, so labels and values must both switch.
		View row = shops.getAdapter().getView(0, null, shops);
		row = shops.getAdapter().getView(1, row, shops);
		assertEquals(Arrays.asList("充值记录", "鞋匠洗护中心", "下城区延安路300号", "余额：", "55.0"), AppDriver.texts(row));
		row = shops.getAdapter().getView(0, row, shops);
		assertEquals(Arrays.asList("充值记录", "净衣坊干洗店", "西湖区文三路100号", "赠送：", "200.0"), AppDriver.texts(row));
	}
}
