package cn.rentafen.kuaixiyi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.view.BusinessListActivity;
import cn.rentafen.kuaixiyi.view.HomeActivity;
import cn.rentafen.kuaixiyi.view.LoginActivity;
import cn.rentafen.kuaixiyi.view.MainActivity;
import cn.rentafen.kuaixiyi.view.ModifyActivity;
import cn.rentafen.kuaixiyi.view.MyCenterActivity;
import cn.rentafen.kuaixiyi.view.MyInfoActivity;

import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.NetworkImageView;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

	/**
	 * The tests that log in with this number expect the server to show it at first with the
	 * nickname 快洗衣用户.
	 */
	private static final String PHONE = "13900000015";
	private Context app;

	@Before
	public void setUp() {
		app = AppDriver.fresh();
	}

	/** The user centre tab of the main screen, once it shows what the server answered. */
	private MainActivity centre(String name) {
		MainActivity main = (MainActivity) AppDriver.launch(new Intent(app, MainActivity.class));
		// Tapping the fourth bottom tab brings up the centre, whose nickname is filled in
		// asynchronously.
		main.findViewById(R.id.tab4_bottom_layout).performClick();
		TextView nick = (TextView) main.findViewById(R.id.nickname_text);
		// The wait ends only when the nickname equals name exactly, so centre("") suits a user who
		// is not logged in.
		AppDriver.waitFor(() -> nick.getText().toString().equals(name));
		return main;
	}

	/** The picture a network image view shows, once loaded (Volley hands it on after a delay). */
	private static ImageContainer loaded(NetworkImageView view) {
		AppDriver.waitFor(() -> {
			// Each poll runs the main looper 100 ms ahead, so Volley's delayed delivery of the
			// bitmap can happen.
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			// Reads NetworkImageView's private container field by reflection. It stays null until
			// a request is made, and its bitmap stays null until the picture has loaded.
			ImageContainer c = ReflectionHelpers.getField(view, "mImageContainer");
			return c != null && c.getBitmap() != null;
		});
		return ReflectionHelpers.getField(view, "mImageContainer");
	}

	@Test
	public void centreShowsTheUserAndModifySavesNameGenderAndAvatar() throws Exception {
		AppDriver.login(PHONE);
		// After login, the centre must show the nickname that the server holds for PHONE.
		MainActivity main = centre("快洗衣用户");
		main.findViewById(R.id.modify_info_text).performClick();
		// The tap on modify_info_text is expected to start ModifyActivity, which follow returns.
		ModifyActivity modify = (ModifyActivity) AppDriver.follow(main);
		EditText nick = (EditText) modify.findViewById(R.id.modify_nickname);
		// The form is filled from the server after the screen opens, so the field is empty at
		// first.
		AppDriver.waitFor(() -> nick.getText().toString().equals("快洗衣用户"));
		nick.setText("小王");
		modify.findViewById(R.id.modify_femaleBox).performClick();
		// The right-hand title button submits the form. Success is seen both in the toast and in
		// the centre on main, which updates without being reopened.
		modify.findViewById(R.id.right).performClick();
		TextView centreName = (TextView) main.findViewById(R.id.nickname_text);
		AppDriver.waitFor(() -> centreName.getText().toString().equals("小王"));
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

		// A new ModifyActivity must load the saved name and gender, which proves they reached the
		// server and were not only kept in the old form.
		ModifyActivity again = (ModifyActivity) AppDriver.launch(new Intent(app, ModifyActivity.class));
		EditText nick2 = (EditText) again.findViewById(R.id.modify_nickname);
		AppDriver.waitFor(() -> nick2.getText().toString().equals("小王"));
		assertTrue(((CheckBox) again.findViewById(R.id.modify_femaleBox)).isChecked());
		assertFalse(((CheckBox) again.findViewById(R.id.modify_maleBox)).isChecked());

		// A new avatar: picked from the gallery, cropped by the crop app into the file the app names.
		again.findViewById(R.id.modify_avatar_label).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
		ShadowActivity screen = shadowOf(again);
		// The picker may be started after the click returns, so this waits for it before taking
		// it.
		AppDriver.waitFor(() -> screen.peekNextStartedActivityForResult() != null);
		IntentForResult pick = screen.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		Uri picked = Uri.parse("content://media/external/images/media/15");
		// Answers the gallery pick with a media URI; the app must then start a crop of that URI.
		screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		IntentForResult crop = screen.getNextStartedActivityForResult();
		assertEquals(picked, crop.intent.getData());
		// Real PNG bytes from the app's resources act as the cropped picture, so the server gets a
		// decodable image.
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/pic_beauty_on_sofa2.png"));
		// Registers the bytes under the URI that the crop intent names in EXTRA_OUTPUT, so reading
		// the cropped file gives the PNG.
		shadowOf(app.getContentResolver()).registerInputStream(
				(Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new ByteArrayInputStream(png));
		// The crop result carries no data, so the app must read the picture from the output URI it
		// chose itself.
		screen.receiveResult(crop.intent, Activity.RESULT_OK, null);
		ImageContainer shown = loaded((NetworkImageView) main.findViewById(R.id.avatar_image));
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// Fetches the URL the avatar view loaded and compares it byte for byte with the upload,
		// which checks the whole round trip through the server.
		assertArrayEquals(png, new URL(shown.getRequestUrl()).openStream().readAllBytes());
	}

	/** Taps the avatar, then this source in the dialog, and returns what the screen started. */
	private static IntentForResult pickAvatar(Activity screen, int label, int source) {
		screen.findViewById(label).performClick();
		ShadowDialog.getLatestDialog().findViewById(source).performClick();
		// Like the picker above, the started activity may appear only after the click has been
		// handled.
		AppDriver.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
		return shadowOf(screen).getNextStartedActivityForResult();
	}

	@Test
	public void cancelledCameraOrCropChangesNoAvatar() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity modify = AppDriver.launch(new Intent(app, ModifyActivity.class));
		Activity info = AppDriver.launch(new Intent(app, MyInfoActivity.class));
		// A cancelled camera result must start no crop, on the modify screen and on the info
		// screen alike.
		shadowOf(modify).receiveResult(pickAvatar(modify, R.id.modify_avatar_label, R.id.camera).intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(modify).peekNextStartedActivityForResult());
		shadowOf(info).receiveResult(pickAvatar(info, R.id.avatar_layout, R.id.camera).intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(info).peekNextStartedActivityForResult());

		// The crop is given up while the picture of an earlier crop is still there.
		shadowOf(modify).receiveResult(pickAvatar(modify, R.id.modify_avatar_label, R.id.gallery).intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/15")));
		// Registering content for this crop's output stands for a picture left behind by an
		// earlier crop.
		IntentForResult crop = shadowOf(modify).getNextStartedActivityForResult();
		shadowOf(app.getContentResolver()).registerInputStream(
				(Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new ByteArrayInputStream(new byte[] { 1 }));
		// Pending work runs and the toasts are reset first, so a toast from these earlier steps
		// can't count below.
		AppDriver.settle();
		ShadowToast.reset();
		// A crop the user gives up must upload nothing, even though a file exists at the output
		// URI.
		shadowOf(modify).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
		AppDriver.settle();
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void myInfoRefusesEmptyOrSpacedNamesAndSavesAGoodOne() {
		AppDriver.login(PHONE);
		MyCenterActivity centre = (MyCenterActivity) AppDriver.launch(new Intent(app, MyCenterActivity.class));
		AppDriver.waitFor(() -> AppDriver.texts(centre.getWindow().getDecorView()).contains("快洗衣用户"));
		centre.findViewById(R.id.mycenter_profile_cell).performClick();
		MyInfoActivity info = (MyInfoActivity) AppDriver.follow(centre);
		TextView name = (TextView) info.findViewById(R.id.nickname);
		AppDriver.waitFor(() -> name.getText().toString().equals("快洗衣用户"));
		TextView button = (TextView) info.findViewById(R.id.nickname_edit);
		EditText edit = (EditText) info.findViewById(R.id.nickname_textedit);
		// The first tap opens the nickname for editing, and each later tap submits what the field
		// holds.
		button.performClick();
		// Each pair holds an input and the toast it must produce: an empty name, and a name with a
		// space inside.
		String[][] refused = { { "", "名称不能为空！" }, { "老 王", "名字输入不正确" } };
		for (String[] r : refused) {
			edit.setText(r[0]);
			button.performClick();
			assertEquals(r[1], ShadowToast.getTextOfLatestToast());
		}
		edit.setText("老王");
		button.performClick();
		// A good name is saved through the server, and the button returns to 修改 once the save is
		// done.
		AppDriver.waitFor(() -> name.getText().toString().equals("老王") && button.getText().toString().equals("修改"));
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// A fresh MyInfoActivity must read the new name back from the server.
		MyInfoActivity reload = (MyInfoActivity) AppDriver.launch(new Intent(app, MyInfoActivity.class));
		AppDriver.waitFor(() -> ((TextView) reload.findViewById(R.id.nickname)).getText().toString().equals("老王"));
	}

	@Test
	public void loggedOutCentreShowsNoUserAndSendsEachEntryToLogin() {
		// With no login, the centre is expected to end with an empty nickname.
		MainActivity main = centre("");
		AppDriver.waitFor(() -> true);
		assertEquals("", ((TextView) main.findViewById(R.id.nickname_text)).getText().toString());
		for (int id : new int[] { R.id.modify_info_text, R.id.recharge_item, R.id.coupon_item, R.id.more_item }) {
			main.findViewById(id).performClick();
			// getNextStartedActivity also removes the intent, so each pass of the loop checks only
			// what its own tap started.
			assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void theClosedMainScreenLeavesNoCentreListeningForProfileChanges() {
		// setup() takes the activity through create, start and resume before it is torn down.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		AppDriver.settle();
		main.pause().stop().destroy();
		// After destroy, the application must hold no receiver for action.refreshUserInfo, which
		// the centre would otherwise still be listening on.
		assertFalse(shadowOf((Application) app).hasReceiverForIntent(new Intent("action.refreshUserInfo")));
	}

	@Test
	public void myInfoBottomBarOpensAllShopsHomeAndCentre() {
		AppDriver.login(PHONE);
		MyInfoActivity info = (MyInfoActivity) AppDriver.launch(new Intent(app, MyInfoActivity.class));
		info.findViewById(R.id.order).performClick();
		Activity list = AppDriver.follow(info);
		assertTrue(list instanceof BusinessListActivity);
		// no type given: every shop of the server, the shoe shop too
		ListView shops = (ListView) list.findViewById(R.id.business_list);
		// Waits for the list to be filled from the server with its three shops; two of their names
		// are checked next.
		AppDriver.waitFor(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 3);
		assertTrue(AppDriver.texts(shops).containsAll(Arrays.asList("净衣坊干洗店", "洁雅洗衣馆")));
		info.findViewById(R.id.home).performClick();
		// Each tap starts a new activity, and follow gives the one the tap started.
		assertTrue(AppDriver.follow(info) instanceof HomeActivity);
		info.findViewById(R.id.mine).performClick();
		assertTrue(AppDriver.follow(info) instanceof MyCenterActivity);
	}
}
