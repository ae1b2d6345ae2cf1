/*
 * Shows a menu of four items and a logout button, all routed through onClick. Three items open the
 * contact, about and feedback screens, and the rate item opens this app's store page. The logout
 * button asks for confirmation, and the positive button goes to LogoutDialogListener. refreshAll
 * queues a tags message (1002) and an alias message (1001) on MoreHandler, and the two jpush
 * callbacks are built with this activity.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.myview.MyInfoItem;

import java.util.LinkedHashSet;
import java.util.Set;

public class MoreActivity extends Activity implements View.OnClickListener {

	private AppTitle titleBar;

	/**
	 * 项目按钮组
	 */
	private MyInfoItem contactItem, aboutItem, feedbackItem, rateItem;
	/**
	 * 注销登录按钮
	 */
	private Button logoutButton;

	/**
	 * Opened on the "config" file in onCreate.
	 */
	SharedPreferences prefs;
	/**
	 * 推送别名处理Handler
	 */
	final Handler handler = new MoreHandler(
			this);

	/**
	 * 推送标签处理器
	 */
	final cn.jpush.android.api.TagAliasCallback aliasCallback = new MoreAliasCallback(
			this);

	/**
	 * Callback for tag results, counterpart of aliasCallback.
	 */
	final cn.jpush.android.api.TagAliasCallback tagsCallback = new MoreTagsCallback(
			this);

	/**
	 * 显示注销账号对话框
	 */
	private void showLogoutDialog() {
		
		// A null listener on the negative button just closes the dialog.
		AlertDialog.Builder adb = new AlertDialog.Builder(this);

		adb.setTitle("");
		adb.setMessage("是否退出当前账号?");
		adb.setPositiveButton("", new LogoutDialogListener(this));
		adb.setNegativeButton("", null);
		adb.show();
	}

	/**
	 * 重置推送标签和别名
	 */
	final void refreshAll() {

		// Both messages go to the same handler, so the tags message is delivered before the alias
		// message.
		sendTags();
		sendAlias();
	}

	public void sendTags() {
		String tags = "user";

		// A LinkedHashSet keeps the split order and drops repeats; "user" splits to a one-element
		// set, {"user"}.
		Set<String> ts = new LinkedHashSet<String>();

		String sp[] = tags.split(",");

		for (String str : sp) {
			ts.add(str);

		}
		// 1002：设置推送标签
		handler.sendMessage(handler.obtainMessage(1002, ts));
	}

	public void sendAlias() {
		// Sent as an empty string under message 1001.
		String aliases = "";
		// 1001：设置推送别名
		handler.sendMessage(handler.obtainMessage(1001, aliases));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_contactItem:
			startActivity(new Intent(this, ContactActivity.class));
			break;
		case R.id.more_aboutItem:

			startActivity(new Intent(this, AboutUsActivity.class));
			break;
		case R.id.more_feedbackItem:
			startActivity(new Intent(this, RetroactionActivity.class));
			break;
		// With no app able to open the market URI, startActivity throws and the toast below is
		// shown.
		case R.id.more_rateItem:

			try {

				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				// FLAG_ACTIVITY_NEW_TASK opens the store page in its own task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(this, "您的手机没有安装应用市场", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.more_logbutton:
			showLogoutDialog();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);

		prefs = getSharedPreferences("config", MODE_PRIVATE);
		titleBar = (AppTitle) findViewById(R.id.more_title);
		titleBar.setTitle("");
		titleBar.setBackListener(this);

		contactItem = ((MyInfoItem) findViewById(R.id.more_contactItem));
		aboutItem = ((MyInfoItem) findViewById(R.id.more_aboutItem));
		feedbackItem = ((MyInfoItem) findViewById(R.id.more_feedbackItem));
		rateItem = ((MyInfoItem) findViewById(R.id.more_rateItem));
		logoutButton = ((Button) findViewById(R.id.more_logbutton));

		// Each item's initView runs before its label and listener are set.
		contactItem.initView();
		aboutItem.initView();
		feedbackItem.initView();
		rateItem.initView();

		contactItem.setLabel("");
		aboutItem.setLabel("");
		feedbackItem.setLabel("");
		rateItem.setLabel("");

		contactItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		feedbackItem.setOnClickListener(this);
		rateItem.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
	}

}
