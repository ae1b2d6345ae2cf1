/*
 * Tests of login by SMS code against AppServer, which keeps the code it issued per phone so the
 * test can type it back. The logged-in user is read from the "config" shared preferences under
 * "userid", where a successful login stores the phone number. Other tests cover the order of input
 * checks, a wrong code, and the agreement screen choosing its text by type.
 */
package cn.rentafen.kuaixiyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.myview.CouponDialog;
import cn.rentafen.kuaixiyi.view.AddressManager;
import cn.rentafen.kuaixiyi.view.AgreementActivity;
import cn.rentafen.kuaixiyi.view.LoginActivity;
import cn.rentafen.kuaixiyi.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private Context app;

	@Before
	public void setUp() {
		app = AppDriver.fresh();
	}

	/**
	 * Returns "" when no one is logged in, so an assertion against "" means no login was stored.
	 */
	private String userId() {
		return app.getSharedPreferences("config", Context.MODE_PRIVATE).getString("userid", "");
	}

	/** The login screen with this phone typed in and a code asked for; the server's code. */
	private String askCode(LoginActivity login, String phone) {
		((EditText) login.findViewById(R.id.editNo)).setText(phone);
		login.findViewById(R.id.code_btn).performClick();
		// The code request is asynchronous. This waits until the server has issued a code for this
		// exact phone before reading it.
		AppDriver.waitFor(() -> AppServer.smsCode(phone) != null);
		return AppServer.smsCode(phone);
	}

	/**
	 * Types the code into the password field, then clicks the given button, so one helper serves
	 * every button.
	 */
	private void tap(Activity a, int id, String code) {
		((EditText) a.findViewById(R.id.editPassword)).setText(code);
		a.findViewById(id).performClick();
	}

	@Test
	public void twoPhonesEachLogInWithTheirCodeAndLoginScreensThenOpen() {
		Activity main = AppDriver.launch(new Intent(app, MainActivity.class));
		// While logged out, the address entry leads to LoginActivity instead of the address list.
		main.findViewById(R.id.address_item).performClick();
		assertTrue(AppDriver.follow(main) instanceof LoginActivity);

		LoginActivity login = (LoginActivity) AppDriver.launch(new Intent(app, LoginActivity.class));
		String code = askCode(login, "13900000001");
		// Once a code has been requested, the code button is disabled.
		assertFalse(login.findViewById(R.id.code_btn).isEnabled());
		tap(login, R.id.login_btn, code);
		// A correct code finishes the login screen. Only after that is the stored user id checked.
		AppDriver.waitFor(login::isFinishing);
		assertEquals("13900000001", userId());
		// Login also sends the action.refreshCoupon broadcast, and the coupon dialog follows it.
		AppDriver.waitFor(() -> shadowOf(login.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "action.refreshCoupon".equals(i.getAction())));
		// The coupon dialog opens in its own theme, which slides it in.
		AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CouponDialog);
		// Reads windowEnterAnimation from the dialog's own theme and expects push_in.
		assertEquals(R.anim.push_in, ShadowDialog.getLatestDialog().getContext()
				.obtainStyledAttributes(new int[] { android.R.attr.windowEnterAnimation }).getResourceId(0, 0));

		// A second login replaces the stored id. The same address entry then opens AddressManager
		// instead of login.
		AppDriver.login("13900000002");
		assertEquals("13900000002", userId());
		main.findViewById(R.id.address_item).performClick();
		assertTrue(AppDriver.follow(main) instanceof AddressManager);
	}

	@Test
	public void emptyPhoneEmptyCodeAndWrongCodeGetTheirMessageAndNoLogin() {
		LoginActivity login = (LoginActivity) AppDriver.launch(new Intent(app, LoginActivity.class));
		// With no phone, both the code button and the login button stop at the phone check first,
		// even when a code is typed.
		login.findViewById(R.id.code_btn).performClick();
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		tap(login, R.id.login_btn, "1234");
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

		String code = askCode(login, "13900000003");
		tap(login, R.id.login_btn, "");
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		// Picks a code that surely differs from the real one: if the server happened to issue
		// "1234", "4321" is typed instead.
		tap(login, R.id.login_btn, code.equals("1234") ? "4321" : "1234");
		AppDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong code leaves the screen open and stores no user.
		assertFalse(login.isFinishing());
		assertEquals("", userId());
	}

	@Test
	public void agreementScreenShowsTheAgreementOfItsType() {
		LoginActivity login = (LoginActivity) AppDriver.launch(new Intent(app, LoginActivity.class));
		login.findViewById(R.id.to_agreement).performClick();
		assertTrue(AppDriver.follow(login) instanceof AgreementActivity);
		// The screen reads its type under the hidden key "", not the key the login screen uses.
		for (int type = 1; type <= 2; type++) {
			Activity agreement = AppDriver.launch(new Intent(app, AgreementActivity.class).putExtra("", type));
			String text = ((TextView) agreement.findViewById(R.id.text)).getText().toString();
			// Type 1 and type 2 must start with different agreement titles. The text is passed as
			// the failure message.
			assertTrue(text, text.startsWith(type == 1 ? "快洗衣用户协议" : "快洗衣充值协议"));
		}
	}
}
