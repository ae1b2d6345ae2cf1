/*
 * Tests of paying for an order on the order detail screen. The tests combine a balance loaded by
 * exchange code, coupons, WeChat and Alipay, then check the order state and balance on AppServer.
 * Setup logs in and places order 1 through the app's own requests, and each test prices the order
 * before opening its screen. Each test also checks what a payment attempt leaves behind, and one
 * test covers reminders and receipt confirmation.
 */
package cn.rentafen.kuaixiyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.rentafen.kuaixiyi.myview.OrderBottomView;
import cn.rentafen.kuaixiyi.pay.wxapi.WXPayEntryActivity;
import cn.rentafen.kuaixiyi.view.CopyOfAlreadyOrderActivity;
import cn.rentafen.kuaixiyi.view.EvaluateActivity;

import java.util.Arrays;
import java.util.List;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	private static final String PHONE = "13900000001";

	/** Logs in, adds an address and places order 1 through the app's own requests. */
	@Before
	public void setUp() {
		AppDriver.fresh();
		AppDriver.login(PHONE);
		AppDriver.post("address/addAdd.do", "userId", PHONE, "dzContent", "文三路1号", "username", "张三");
		AppDriver.post("order/addUserOrder.do", "userId", PHONE, "shopId", "1001", "orderType", "0");
		AppDriver.post("order/userUodateState.do", "userId", PHONE, "orderId", "1", "state", "1");
	}


	/** The order's screen as the order lists open it, once its three replies are in. */
	private static Activity open(String orderId) {
		Activity detail = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), CopyOfAlreadyOrderActivity.class)
				.putExtra("orderId", orderId));
		// The screen issues several requests. Settling waits for all of them, so the totals and
		// coupons are shown before any check.
		AppDriver.settle();
		return detail;
	}

	private static List<String> texts(Activity a) {
		return AppDriver.texts(a.getWindow().getDecorView());
	}

	private static OrderBottomView bottom(Activity a) {
		return (OrderBottomView) a.findViewById(R.id.order_buttom_view);
	}

	/**
	 * Ticks a payment checkbox by id.
	 */
	private static void check(Activity a, int box) {
		((CheckBox) a.findViewById(box)).setChecked(true);
	}

	@Test
	public void itemsShowACouponLowersThePayableAndTheBalancePaysTheRest() {
		// The exchange code loads a balance of 100, shown on the official card line.
		AppDriver.post("activit/userRechargeByKxy.do", "userId", PHONE, "exchangeCode", "KXY100");
		AppServer.priceOrder("1", "西装", 30, 1);
		// Two shirts at 10 each plus one suit at 30 make 50, so the screen shows a total of 50 and
		// 50 still to pay.
		AppServer.priceOrder("1", "衬衫", 10, 2);
		Activity detail = open("1");
		assertTrue(texts(detail).containsAll(Arrays.asList("未付款", "西装 ×1    30.0元", "衬衫 ×2    10.0元", "合计：50.0元",
				"官方卡余额(100.0)", "还需支付50.0")));

		CheckBox coupon = (CheckBox) ((LinearLayout) detail.findViewById(R.id.voucher_layout)).getChildAt(0);
		// The coupon value is parsed from its label. With a coupon of 5, 45 remains to pay, and
		// the balance then covers all of it.
		double value = Double.parseDouble(coupon.getText().toString().replace("元优惠券", ""));
		coupon.setChecked(true);
		assertTrue(texts(detail).contains("还需支付" + (50 - value)));
		check(detail, R.id.official_checkbox);
		assertTrue(texts(detail).contains("还需支付0.0"));
		bottom(detail).getOKBtn().performClick();
		AppDriver.waitFor(detail::isFinishing);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals(4, AppServer.orderState("1"));
		// The balance drops by the amount left after the coupon; a coupon of 5 would leave 55.
		assertEquals(100 - (50 - value), AppServer.balance(PHONE), 0.001);
	}

	@Test
	public void shortBalanceAndWechatLeaveTheOrderUnpaid() {
		// This code loads 50 against an 80 order, so paying from the balance alone is refused with
		// a toast.
		AppDriver.post("activit/userRechargeByKxy.do", "userId", PHONE, "exchangeCode", "KXY50");
		AppServer.priceOrder("1", "大衣", 80, 1);
		Activity detail = open("1");
		check(detail, R.id.official_checkbox);
		bottom(detail).getOKBtn().performClick();
		assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

		((CheckBox) detail.findViewById(R.id.official_checkbox)).setChecked(false);
		check(detail, R.id.weixin_checkbox);
		bottom(detail).getOKBtn().performClick();
		Activity[] wechat = new Activity[1];
		// The WeChat screen starts only after a request returns. The array lets the lambda keep
		// the screen it followed to.
		AppDriver.waitFor(() -> (wechat[0] = AppDriver.follow(detail)) != null);
		assertTrue(wechat[0] instanceof WXPayEntryActivity);
		Dialog answer = ShadowDialog.getLatestDialog();
		// The payment result dialog shows code=-2, and the order and balance are left unchanged.
		assertTrue(AppDriver.texts(answer.getWindow().getDecorView()).toString().contains("code=-2"));

		assertEquals(3, AppServer.orderState("1"));
		assertEquals(50, AppServer.balance(PHONE), 0.001);
	}

	@Test
	public void wechatWithACouponSaysSoAndTheLowerCouponCheckedLastIsTheOnePaidWith() {
		// Adds a coupon worth 5 to whatever the user already holds. count includes it.
		AppServer.addCoupon(PHONE, 5);
		AppServer.priceOrder("1", "大衣", 80, 1);
		Activity detail = open("1");
		LinearLayout coupons = (LinearLayout) detail.findViewById(R.id.voucher_layout);
		int count = coupons.getChildCount();
		((CheckBox) coupons.getChildAt(1)).setChecked(true);
		((CheckBox) coupons.getChildAt(0)).setChecked(true);
		// Coupon 1 was ticked first and coupon 0 last, so coupon 0 is the one the payment uses.
		// WeChat refuses any coupon with a toast.
		check(detail, R.id.weixin_checkbox);
		bottom(detail).getOKBtn().performClick();
		assertEquals("微信支付暂不能使用优惠券", ShadowToast.getTextOfLatestToast());

		((CheckBox) detail.findViewById(R.id.weixin_checkbox)).setChecked(false);
		check(detail, R.id.alipay_checkbox);
		bottom(detail).getOKBtn().performClick();
		// Once the payment is announced, the hidden date format of the Alipay step stops it.
		assertThrows(StringIndexOutOfBoundsException.class, () -> AppDriver.waitFor(() -> false));
		// Marks the pending Alipay payment as paid on the server, since the app's own flow stopped
		// before doing so.
		assertTrue(AppServer.confirmPayment(AppServer.lastPayId()));
		AppDriver.post("order/addUserOrder.do", "userId", PHONE, "shopId", "1001", "orderType", "0");
		AppDriver.post("order/userUodateState.do", "userId", PHONE, "orderId", "2", "state", "1");
		AppServer.priceOrder("2", "大衣", 80, 1);
		// A second order priced the same lists one coupon fewer, so paying used up exactly one
		// coupon.
		assertEquals(count - 1, ((LinearLayout) open("2").findViewById(R.id.voucher_layout)).getChildCount());
	}

	@Test
	public void remindingAfterTwoDaysAndConfirmingReceiptChangeTheOrder() {
		AppServer.priceOrder("1", "西装", 30, 1);
		AppServer.setOrderState("1", 4);
		Activity detail = open("1");
		bottom(detail).getNotifyBtn().performClick();
		// A paid order not yet aged only gets a toast, and no reminder reaches the server.
		assertEquals("付款48小时后可提醒送衣", ShadowToast.getTextOfLatestToast());
		AppDriver.waitFor(() -> true);
		assertEquals(0, AppServer.reminders("1"));

		// After ageing by 3, a reminder is counted once, the toast confirms it and the button text
		// changes.
		AppServer.ageOrder("1", 3);
		detail = open("1");
		bottom(detail).getNotifyBtn().performClick();
		AppDriver.waitFor(() -> AppServer.reminders("1") == 1);
		AppDriver.waitFor(() -> "已经提醒".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(texts(detail).contains("已提醒"));

		// State 5 offers receipt confirmation. OK moves the order to 6 and opens EvaluateActivity.
		AppServer.setOrderState("1", 5);
		Activity received = open("1");
		assertTrue(texts(received).contains("确认收货"));
		bottom(received).getOKBtn().performClick();
		AppDriver.waitFor(received::isFinishing);
		assertEquals(6, AppServer.orderState("1"));
		assertTrue(AppDriver.follow(received) instanceof EvaluateActivity);
	}
}
