/*
 * All state here is static and shared through system properties, the server.AppServer class and
 * the Robolectric application. Every wait polls: it idles the main looper so callbacks posted to
 * it can run, then sleeps so background HTTP threads can progress. Tests call fresh before login
 * or launch, so the settings are in place and the server data is back at its seed before any
 * screen sends a request.
 */
package cn.rentafen.kuaixiyi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.http.HttpCallback;
import cn.rentafen.kuaixiyi.view.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.tsz.afinal.http.AjaxParams;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app under Robolectric, for the tests and the start command: starts the server
 * stand-in and points the settings at it, waits for the app's HTTP replies, follows the
 * activities that the app starts, and reads the texts a screen shows.
 */
public final class AppDriver {

	private AppDriver() {
	}

	/** Starts the server stand-in once and sets the base URL and position settings. */
	public static String server() {
		String url = server.AppServer.start();
		System.setProperty("kuaixiyi.baseUrl", url);
		// A location already given, for example with -D on the command line, is kept; otherwise
		// the fixed pair is set.
		if (System.getProperty("kuaixiyi.location") == null) {
			System.setProperty("kuaixiyi.location", "30.2741,120.1551");
		}
		return url;
	}

	/** Starts the server stand-in if needed, brings back its seed data, and returns the app. */
	public static Context fresh() {
		server();
		// reset runs on every call, so each test starts from the same server data.
		server.AppServer.reset();
		return RuntimeEnvironment.getApplication();
	}

	/** Posts these fields to the server through the app's own HttpRequester and waits for the reply. */
	public static void post(String path, String... keysAndValues) {
		AjaxParams params = new AjaxParams();
		// keysAndValues must come in key-value pairs; an odd count throws at the last key.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		// A one-element array, because the callback cannot assign a captured local; a failed
		// request never sets it, so waitFor fails after its 15 s.
		boolean[] done = new boolean[1];
		MyApplication.getCache().post(null, ServerConfig.baseUrl + path, params, new HttpCallback() {
			public void onSuccess(String content) {
				done[0] = true;
			}

			public void onFailure(Throwable t, int errorNo, String msg) {
			}
		});
		waitFor(() -> done[0]);
	}

	/** Runs the main looper until the condition holds, waiting for background replies. */
	public static void waitFor(BooleanSupplier condition) {
		// The condition is checked right after each idle, so callbacks that were already queued
		// count; the 20 ms sleep between rounds lets the HTTP threads run.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until every request the app sent has been answered and its callback has run. */
	public static void settle() {
		do {
			// This loops because a callback run by idle may send a new request and so start
			// another "FinalHttp" thread.
			waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("FinalHttp")));
			shadowOf(Looper.getMainLooper()).idle();
		} while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("FinalHttp")));
	}

	/** Creates, starts and resumes an activity with this intent, as the system does. */
	@SuppressWarnings("unchecked")
	public static Activity launch(Intent intent) {
		try {
			// The intent must name its component class; setup takes the activity through create,
			// start and resume.
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The next activity this one started, launched; null when it started none. */
	public static Activity follow(Activity from) {
		// getNextStartedActivity removes the intent it returns, so repeated calls walk through the
		// started activities in order.
		Intent next = shadowOf(from).getNextStartedActivity();
		return next == null ? null : launch(next);
	}

	/** Logs this phone in from the login screen with the SMS code the server sent it. */
	public static void login(String phone) {
		Context app = RuntimeEnvironment.getApplication();
		LoginActivity login = (LoginActivity) launch(new Intent(app, LoginActivity.class));
		((EditText) login.findViewById(R.id.editNo)).setText(phone);
		// The code from before the click is kept, so the wait ends only on a newly sent code and
		// not on one left from an earlier login.
		String before = server.AppServer.smsCode(phone);
		login.findViewById(R.id.code_btn).performClick();
		waitFor(() -> server.AppServer.smsCode(phone) != null && !server.AppServer.smsCode(phone).equals(before));
		((EditText) login.findViewById(R.id.editPassword)).setText(server.AppServer.smsCode(phone));
		login.findViewById(R.id.login_btn).performClick();
		// Login counts as done once the "userid" preference equals the phone.
		waitFor(() -> phone.equals(app.getSharedPreferences("config", Context.MODE_PRIVATE).getString("userid", "")));
	}

	/** The texts of the visible text views (buttons too) under this view, in screen order. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<String>();
		collect(root, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		// An invisible or gone view hides its whole subtree, empty texts are skipped, and
		// EditTexts and Buttons count as text views.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}
}
