/*
 * Logs a user in with a phone number, a four-digit SMS code and a gender choice. initViews binds
 * the views, selects male by default and registers an SMS receiver that onDestroy unregisters. The
 * code button validates the number, starts a 60-second timer and posts a send-message request. The
 * login button validates every field and posts mobile, code, token and gender code.
 * extractVerifyCode pulls the code out of SMS text, and loadData queues the push tag and alias
 * messages on handler.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.myview.LocationHelper;
import cn.rentafen.kuaixiyi.util.AppUtils;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import com.baidu.mapapi.SDKInitializer;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

public class LoginActivity extends Activity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	private EditText phoneEdit;
	TextView getCodeButton;
	EditText codeEdit;
	private Button loginButton;
	private TextView agreementTextView;
	private TextView agreementTextView2;
	private AppTitle appTitle;
	SharedPreferences prefs;
	private BroadcastReceiver receiver;
	private IntentFilter intentFilter;
	String smsCode;
	private CheckBox maleCheckBox, femaleCheckBox;
	private String gender;
	String phoneNumber;
	/**
	 * Matches four digits with no digit directly before or after them, so "1234." matches "1234"
	 * but "12345" has no match.
	 */
	private String codePattern = "(?<!\\d)\\d{4}(?!\\d)"; // 此处表示一个四位的数字验证码
	private boolean codeSent = false;
	SharedPreferences.Editor prefsEditor;
	private int genderCode = 1;

	/* 过滤获取验证码的内容,并获取其中的验证码 */
	final String extractVerifyCode(String rawMsg) {
		// Returns null for null or empty text or when no standalone four-digit run exists; only
		// the first match counts, so "1234 or 5678" yields "1234".
		String code = null;
		if (!TextUtils.isEmpty(rawMsg)) {
			Pattern p = Pattern.compile(codePattern);
			Matcher m = p.matcher(rawMsg);
			if (m.find()) {
				code = m.group();
			}
		}
		return code;
	}

	// 设置极光推送的标签和别名
	final void loadData() {
		// Both calls only enqueue messages on handler, so the tags message (1002) is queued before
		// the alias message (1001).
		sendUserTags();
		sendLoginMark();
	}

	private void initViews() {
		LocationHelper.init(this);

		appTitle = (AppTitle) findViewById(R.id.appTitle);
		phoneEdit = (EditText) findViewById(R.id.editNo);
		getCodeButton = (TextView) findViewById(R.id.code_btn);
		codeEdit = (EditText) findViewById(R.id.editPassword);
		loginButton = (Button) findViewById(R.id.login_btn);
		agreementTextView = (TextView) findViewById(R.id.to_agreement);
		agreementTextView2 = (TextView) findViewById(R.id.to_agreement2);
		maleCheckBox = (CheckBox) findViewById(R.id.maleCheckBox);
		femaleCheckBox = (CheckBox) findViewById(R.id.femaleCheckBox);
		// Male is checked before the listeners are attached, so this does not call
		// onCheckedChanged; gender and genderCode start at the male values.
		maleCheckBox.setChecked(true);
		gender = "男";
		maleCheckBox.setOnCheckedChangeListener(this);
		femaleCheckBox.setOnCheckedChangeListener(this);
		appTitle.setTitle("一键登陆");
		appTitle.setBackListener(this);
		// The same "config" file that sendLoginMark and other code read "userid" from.
		prefs = getSharedPreferences("config", MODE_PRIVATE);
		intentFilter = new IntentFilter();
		intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		// The highest priority puts this receiver as early as possible among the ordered receivers
		// for SMS_RECEIVED.
		intentFilter.setPriority(Integer.MAX_VALUE);
		receiver = new SmsCodeReceiver(this);
		this.registerReceiver(receiver, intentFilter);
		bindClickListeners();
		
	}

	private void bindClickListeners() {
		getCodeButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		agreementTextView.setOnClickListener(this);
		agreementTextView2.setOnClickListener(this);
	}

	final cn.jpush.android.api.TagAliasCallback aliasCallback = new LoginAliasCallback(this);

	// 推送相关
	final cn.jpush.android.api.TagAliasCallback tagsCallback = new LoginTagsCallback(this);

	// 处理极光推送相关的消息
	final Handler handler = new LoginHandler(this);

	// 设置极光推送的标签
	public void sendUserTags() {
		String strTags = "user";
		// Splitting on commas and collecting into a LinkedHashSet drops duplicates but keeps
		// order, so "user,vip,user" would give [user, vip]; "user" gives one tag.
		String[] sArray = strTags.split(",");
		// 赋值给set
		Set<String> tagSet = new LinkedHashSet<String>();
		for (String tag : sArray) {
			tagSet.add(tag);
		}
		// 赋值给标签值
		handler.sendMessage(handler.obtainMessage(1002, tagSet));
	}

	/*
	 * 发送登录标记，以在用户登录时设置别名
	 */
	public void sendLoginMark() {
		// The alias is the stored userid with "user" appended, e.g. userid "42" gives "42user".
		String alias = getSharedPreferences("config", MODE_PRIVATE).getString(
				"userid", "")
				+ "user";
		Log.i("zhangsan", "登录时的标记=" + alias);
		handler.sendMessage(handler.obtainMessage(1001, alias));
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking one box clears the other, and that clearing re-enters here with isChecked
		// false, which is ignored, so there is no loop.
		switch (buttonView.getId()) {
		case R.id.maleCheckBox:
			if (isChecked) {
				maleCheckBox.setChecked(true);
				femaleCheckBox.setChecked(false);
				gender = "男";
				genderCode = 1;
			}
			break;
		case R.id.femaleCheckBox:
			if (isChecked) {
				maleCheckBox.setChecked(false);
				femaleCheckBox.setChecked(true);
				gender = "女";
				genderCode = 2;
			}
			break;

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.to_agreement:
			Intent toAgreement = new Intent(this, AgreementActivity.class);
			toAgreement.putExtra("isKuaixiyi", 1);
			startActivity(toAgreement);
			break;
		case R.id.to_agreement2:
			Intent toAgreement2 = new Intent(this, AgreementActivity.class);
			toAgreement2.putExtra("isKuaixiyi", 2);
			startActivity(toAgreement2);
			break;
		// Reached from the title bar's back image, because initViews passed this activity to
		// appTitle as its back listener.
		case R.id.backImg:
			finish();
			break;
		case R.id.code_btn:
			if (!AppUtils.isNetworkAvailable(this)) {
				Toast.makeText(this, "网络未连接", Toast.LENGTH_LONG).show();
			} else if (phoneEdit.getText().length() != 11) {
				phoneEdit.requestFocus();
				Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
			} else {
				// Disabled before the request, and nothing in this class enables it again.
				getCodeButton.setEnabled(false);
				phoneNumber = phoneEdit.getText().toString();
				String sendRequestUrl = ServerConfig.baseUrl
						+ "user/sendShortMessage.do?";
				AjaxParams param = new AjaxParams();
				param.put("mobile", phoneNumber);
				param.put("nick_name", "快洗衣用户");

				// 60000 ms with 1000 ms ticks gives 60 ticks; the timer starts before the request
				// is posted.
				VerifyCodeTimer timer = new VerifyCodeTimer(this, 60000, 1000);
				timer.start();
				MyApplication.getCache().post(this, sendRequestUrl, param,
						new VerifyCodeCallback(LoginActivity.this));
			}
			break;
		case R.id.login_btn:
			if (!AppUtils.isNetworkAvailable(this)) {
				Toast.makeText(this, "网络未连接", Toast.LENGTH_LONG).show();
			} else if (phoneEdit.getText().length() != 11) {
				phoneEdit.requestFocus();
				Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
			} else if (codeEdit.getText().length() <= 0) {
				codeEdit.requestFocus();
				Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
			} else if (!maleCheckBox.isChecked()
					&& !femaleCheckBox.isChecked()) {
				Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
			} else {
				DialogUtil.showProgress(this, "正在登录中");
				FinalHttp f = new FinalHttp();
				phoneNumber = phoneEdit.getText().toString();
				String password = codeEdit.getText().toString();
				String loginUrl = ServerConfig.baseUrl + "user/regist.do?";
				AjaxParams param = new AjaxParams();
				param.put("mobile", phoneNumber);
				// The SMS code goes in the password field, and number carries MyApplication.token.
				param.put("password", password + "");
				param.put("number", MyApplication.token);
				param.put("gender", genderCode + "");
				// The UTF-8 charset and the 10000 ms timeout apply only to this FinalHttp
				// instance, which is also handed to LoginCallBack.
				f.configCharset("UTF-8");
				f.configTimeout(10000);
				f.post(loginUrl, param, new LoginCallBack(LoginActivity.this, f));

				MyApplication.getCache().post(this, loginUrl, param,
						new EmptyLoginCallback(this));
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Initialised with the application context before the layout is inflated and before
		// initViews runs.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_login);
		initViews();
	}

	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in initViews.
		unregisterReceiver(receiver);
	}
}
