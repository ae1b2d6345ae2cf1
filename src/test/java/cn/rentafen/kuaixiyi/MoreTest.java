/*
 * Tests of the More screen and the user centre. They cover feedback sent to AppServer, the about
 * and contact screens, rating with no app market installed, the share sheet, and logout. Most
 * tests log in first through AppDriver and reach the More screen from a new main screen. The share
 * test reads the static OnekeyShare.lastShown. The logout test also uses the main screen that
 * more() stored in a field.
 */
package cn.rentafen.kuaixiyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import cn.rentafen.kuaixiyi.view.AboutUsActivity;
import cn.rentafen.kuaixiyi.view.ContactActivity;
import cn.rentafen.kuaixiyi.view.LoginActivity;
import cn.rentafen.kuaixiyi.view.MainActivity;
import cn.rentafen.kuaixiyi.view.MoreActivity;
import cn.rentafen.kuaixiyi.view.MyCenterActivity;
import cn.rentafen.kuaixiyi.view.RetroactionActivity;

import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	private static final String PHONE = "13900000017";
	private Context app;

	@Before
	public void setUp() {
		app = AppDriver.fresh();
	}

	/**
	 * Set by more() and read after logout, so the test can check the main screen that opened the
	 * More screen.
	 */
	private MainActivity main;

	/** The More screen, opened from the user centre of a new main screen. */
	private MoreActivity more() {
		main = (MainActivity) AppDriver.launch(new Intent(app, MainActivity.class));
		main.findViewById(R.id.more_item).performClick();
		return (MoreActivity) AppDriver.follow(main);
	}

	private static String send(RetroactionActivity screen, String text) {
		((EditText) screen.findViewById(R.id.content_edit)).setText(text);
		// Counts the toasts before clicking, so the wait ends on a new toast even when its text
		// matches the previous one, as with the second success.
		int toasts = ShadowToast.shownToastCount();
		screen.findViewById(R.id.submit_button).performClick();
		AppDriver.waitFor(() -> ShadowToast.shownToastCount() > toasts);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void twoFeedbackMessagesSentFromTheScreenAreStored() {
		AppDriver.login(PHONE);
		MoreActivity more = more();
		more.findViewById(R.id.more_feedbackItem).performClick();
		RetroactionActivity feedback = (RetroactionActivity) AppDriver.follow(more);
		assertEquals("提交成功", send(feedback, "取衣很准时"));
		// A successful send clears the input box.
		assertEquals("", ((EditText) feedback.findViewById(R.id.content_edit)).getText().toString());
		assertEquals("提交成功", send(feedback, "希望多些商家"));
		// An empty message gets a different reply and is not stored, since the stored list holds
		// only the two sent texts.
		assertEquals("参数不正确", send(feedback, ""));
		assertEquals(Arrays.asList("取衣很准时", "希望多些商家"), AppServer.feedback());
	}

	@Test
	public void feedbackWithoutALoggedInUserIsRefused() {
		// Opened directly with no login, so there is no user id to send with.
		RetroactionActivity feedback = (RetroactionActivity) AppDriver.launch(new Intent(app, RetroactionActivity.class));
		assertEquals("用户名为空", send(feedback, "取衣很准时"));
		assertEquals(Collections.emptyList(), AppServer.feedback());
	}

	@Test
	public void aboutAndContactOpenAndContactDialsOrShowsTheWebsite() {
		AppDriver.login(PHONE);
		MoreActivity more = more();
		more.findViewById(R.id.more_aboutItem).performClick();
		Activity about = AppDriver.follow(more);
		assertTrue(about instanceof AboutUsActivity);
		assertTrue(AppDriver.texts(about.getWindow().getDecorView()).toString().contains("快洗衣ＡＰＰ是提供24小时在线的专业洗衣服务平台"));

		more.findViewById(R.id.more_contactItem).performClick();
		ContactActivity contact = (ContactActivity) AppDriver.follow(more);
		contact.findViewById(R.id.contact_layout).performClick();
		// The contact entry starts ACTION_DIAL with a tel: URI instead of calling directly.
		Intent dial = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel", dial.getData().getScheme());
		// The website entry loads the page in the screen's own WebView, not in a browser.
		contact.findViewById(R.id.contact_tel_text).performClick();
		WebView web = (WebView) contact.findViewById(R.id.about_shop_webview);
		assertEquals("http://www.washservice.example", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void ratingWithNoMarketInstalledShowsTheToast() {
		AppDriver.login(PHONE);
		// With activity checks on, Robolectric makes startActivity throw for an intent no activity
		// resolves. The rating intent therefore fails and the toast shows.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MoreActivity more = more();
		more.findViewById(R.id.more_rateItem).performClick();
		assertEquals("您的手机没有安装应用市场", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareHandsTheServersShareContentToTheShareSheet() {
		AppDriver.login(PHONE);
		// Cleared so the wait below only ends on the share made in this test.
		OnekeyShare.lastShown = null;
		MyCenterActivity centre = (MyCenterActivity) AppDriver.launch(new Intent(app, MyCenterActivity.class));
		// The share is started from the centre item with id mycenter_cacheItem, and its content
		// comes from the server.
		centre.findViewById(R.id.mycenter_cacheItem).performClick();
		AppDriver.waitFor(() -> OnekeyShare.lastShown != null);
		assertEquals("快洗衣：洗衣上门取送", OnekeyShare.lastShown.get("title"));
		assertEquals("在快洗衣下单，附近洗衣店上门取衣、洗好送回。", OnekeyShare.lastShown.get("text"));
		// The shared link is the server's base address, as AppDriver.server() returns it.
		assertEquals(AppDriver.server(), OnekeyShare.lastShown.get("url"));
	}

	@Test
	public void logoutClearsTheUserSoTheUserCentreAsksForLogin() {
		AppDriver.login(PHONE);
		MoreActivity more = more();
		more.findViewById(R.id.more_logbutton).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.waitFor(() -> true);
		assertTrue(more.isFinishing());
		assertTrue(AppDriver.follow(more) instanceof LoginActivity);
		// Logout stores "" instead of removing the key; with the default null, a removed key would
		// fail this check.
		assertEquals("", app.getSharedPreferences("config", Context.MODE_PRIVATE).getString("userid", null));
		// The main screen opened before logout now sends the coupon entry to LoginActivity.
		main.findViewById(R.id.coupon_item).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
