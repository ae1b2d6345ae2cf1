/*
 * Runs the app's launch path once under Robolectric and prints every activity it reaches. The
 * splash is started with a launcher intent, and the run waits until it starts the next activity.
 * If that activity is the guide, the run pages to the guide's last page and taps its enter button.
 * The preference files named in PREFS are loaded from DATA before launch and written back only
 * after the last screen, so the second and later runs start from whatever the previous run left.
 */
package cn.rentafen.kuaixiyi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;

import cn.rentafen.kuaixiyi.view.GuideActivity1;
import cn.rentafen.kuaixiyi.view.SplachActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): starts the server stand-in, launches the app as the launcher
 * does and prints each screen it reaches with its visible texts. The app's preferences are kept in
 * target/app-data.properties between runs, as a phone keeps them between launches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	private static final File DATA = new File("target/app-data.properties");
	/**
	 * Only these preference files are written back by save, while restore writes to whichever file
	 * each stored key names.
	 */
	private static final String[] PREFS = { "first_pref", "config" };

	@Test
	public void start() throws Exception {
		System.out.println("server stand-in at " + AppDriver.server());
		Context app = RuntimeEnvironment.getApplication();
		restore(app);
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(app, SplachActivity.class.getName());
		Activity screen = AppDriver.launch(launcher);
		show(screen);
		// The lambda stores into a one-element array because it may capture only effectively final
		// locals, and screen is reassigned below. The wait ends once follow gives a non-null
		// activity for the splash.
		Activity[] next = new Activity[1];
		final Activity splash = screen;
		AppDriver.waitFor(() -> (next[0] = AppDriver.follow(splash)) != null);
		screen = next[0];
		show(screen);
		if (screen instanceof GuideActivity1) {
			System.out.println("-- the user pages through the guide and taps its last button");
			ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
			// Goes straight to the last page: with an adapter of 3 pages this selects item 2.
			pager.setCurrentItem(pager.getAdapter().getCount() - 1);
			screen.findViewById(R.id.btn_enter).performClick();
			screen = AppDriver.follow(screen);
			show(screen);
		}
		// Reached only if every step above succeeded, so a failing run leaves DATA as it was.
		save(app);
	}

	private static void show(Activity screen) {
		AppDriver.waitFor(() -> true);
		System.out.println("== " + screen.getClass().getSimpleName() + ": "
				+ AppDriver.texts(screen.getWindow().getDecorView()));
	}

	private static void restore(Context app) throws Exception {
		if (!DATA.exists()) {
			return;
		}
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(DATA)) {
			p.load(in);
		}
		for (String name : p.stringPropertyNames()) {
			// The limit of 2 splits at the first dot only, so "first_pref.isFirstIn" gives file
			// "first_pref" and key "isFirstIn", and any further dots stay in the key.
			String[] key = name.split("\\.", 2);
			String value = p.getProperty(name);
			SharedPreferences.Editor e = app.getSharedPreferences(key[0], Context.MODE_PRIVATE).edit();
			// "b:true" is stored as the boolean true. Any other value, for example "s:abc", is
			// stored as the string after its first two characters.
			if (value.startsWith("b:")) {
				e.putBoolean(key[1], Boolean.parseBoolean(value.substring(2)));
			} else {
				e.putString(key[1], value.substring(2));
			}
			// Committed per entry, synchronously, so every value is in place before the launch
			// intent is sent.
			e.commit();
		}
	}

	private static void save(Context app) throws Exception {
		Properties p = new Properties();
		for (String prefs : PREFS) {
			for (Map.Entry<String, ?> e : app.getSharedPreferences(prefs, Context.MODE_PRIVATE).getAll().entrySet()) {
				// Only booleans and strings survive a run; ints, longs, floats and string sets in
				// these files are dropped.
				if (e.getValue() instanceof Boolean || e.getValue() instanceof String) {
					// For example, isFirstIn=false in first_pref becomes the line
					// first_pref.isFirstIn=b:false, which restore reads back with its b: prefix.
					p.setProperty(prefs + "." + e.getKey(), (e.getValue() instanceof Boolean ? "b:" : "s:") + e.getValue());
				}
			}
		}
		// Replaces the whole file, so keys no longer in the preferences disappear from it.
		try (FileOutputStream out = new FileOutputStream(DATA)) {
			p.store(out, "app preferences kept between runs of the start command");
		}
	}
}
