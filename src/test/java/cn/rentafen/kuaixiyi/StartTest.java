/*
 * Checks where the splash sends the user, under Robolectric. splashHandsOver launches the splash
 * as the launcher does and returns the activity it starts next. The tests steer that choice
 * through the "isFirstIn" flag in the "first_pref" preferences and the version that AppServer
 * offers. One test also checks that token requests go to the loopback server. Each test starts
 * from the context that AppDriver.fresh() returns.
 */
package cn.rentafen.kuaixiyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.UpdateDialog;
import cn.rentafen.kuaixiyi.view.GuideActivity1;
import cn.rentafen.kuaixiyi.view.MainActivity;
import cn.rentafen.kuaixiyi.view.SplachActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private Context app;

	@Before
	public void setUp() {
		app = AppDriver.fresh();
	}

	private Activity splashHandsOver() {
		Activity splash = AppDriver.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(app, SplachActivity.class.getName()));
		Activity[] next = new Activity[1];
		// Polls until follow gives a non-null activity; the one-element array lets the lambda hand
		// that activity out.
		AppDriver.waitFor(() -> (next[0] = AppDriver.follow(splash)) != null);
		return next[0];
	}

	@Test
	public void firstRunShowsGuideWhoseLastButtonOpensMainWithItsTabs() {
		assertTrue(app instanceof MyApplication);
		Activity guide = splashHandsOver();
		assertTrue(guide instanceof GuideActivity1);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
		// Index 2 is the third page, taken here as the one that shows btn_enter.
		pager.setCurrentItem(2);
		guide.findViewById(R.id.btn_enter).performClick();
		Activity main = AppDriver.follow(guide);
		assertTrue(main instanceof MainActivity);
		// The four tabs whose titles are checked on the next line.
		assertEquals(4, ((MainActivity) main).viewPager.getAdapter().getCount());
		assertTrue(AppDriver.texts(main.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("首页", "商家", "订单", "我的")));

		// A second launch within the same test must skip the guide and open MainActivity directly.
		assertTrue(splashHandsOver() instanceof MainActivity);
	}

	@Test
	public void updateDialogOnlyWhenTheServerOffersAnotherVersion() {
		// Marks the app as launched before, so the splash is expected to open MainActivity rather
		// than the guide.
		app.getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
		assertTrue(splashHandsOver() instanceof MainActivity);
		// Checks only the latest dialog, so any earlier non-update dialog would not fail this.
		assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

		// Makes the server offer version "2", which the app is expected to treat as a version
		// other than its own.
		AppServer.setLatestVersion("2", "新版本", false);
		Activity splash = AppDriver.launch(new Intent(app, SplachActivity.class));
		// The dialog appears only after the splash has heard from the server, so this polls for
		// it.
		AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
	}

	@Test
	public void splashHandsOverWhenTheServerHasNoVersion() {
		app.getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
		// With no version on the server, the splash must still move on instead of waiting for an
		// answer.
		AppServer.setLatestVersion(null, null, false);
		assertTrue(splashHandsOver() instanceof MainActivity);
	}

	@Test
	public void tokenComesFromTheServerStandInOnLoopback() {
		assertTrue(ServerConfig.baseUrl.startsWith("http://127.0.0.1:"));
		TokenHelper.requestToken("13900000001");
		// requestToken answers asynchronously; the test passes once the server has recorded a
		// token for this number.
		AppDriver.waitFor(() -> AppServer.token("13900000001") != null);
	}
}
