/*
 * Feedback form that posts the typed text to the server. The post carries the user id from the
 * "config" preferences, the app's version code and a fixed appType of "12". A progress dialog is
 * shown before the request, and RetroactionCallback receives this activity to handle the reply.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import net.tsz.afinal.http.AjaxParams;

public class RetroactionActivity extends Activity implements View.OnClickListener{
	
	EditText contentEdit;
	private Button submitButton;
	
	private SharedPreferences preferences;
	private String userId;
	private AppTitle titleBar;
	
	private void initViews(){
		preferences = getSharedPreferences("config", MODE_PRIVATE);
		userId = preferences.getString("userid", "");
		contentEdit = (EditText)findViewById(R.id.content_edit);
		submitButton = (Button)findViewById(R.id.submit_button);
		titleBar = (AppTitle)findViewById(R.id.retroaction_title);
		titleBar.setTitle("意见反馈");
		titleBar.setBackListener(this);
		setListeners();
	}
	private void setListeners(){
		submitButton.setOnClickListener(this);
	}
	/**
	 * Returns the installed versionCode. If the package lookup throws NameNotFoundException it
	 * returns 100 instead, so the -1 start value is never returned.
	 */
	private int getVersionCode(){
		int verCode = -1;
		PackageManager manager=getPackageManager();
		try {
			verCode = manager.getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			verCode = 100;
			e.printStackTrace();
		}
		return verCode;
	}
	@Override	
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.submit_button:
			// There is no local check, so an empty text box is sent as an empty leaveContent.
			DialogUtil.showProgress(this, "数据提交中");
			String content = contentEdit.getText().toString();
			AjaxParams params = new AjaxParams();
			params.put("userId", userId);
			params.put("leaveContent", content);
			// Sent as text, for example versionCode 7 becomes "7".
			params.put("versionNo", ""+getVersionCode());
			params.put("appType", "12");
			String url = ServerConfig.baseUrl + "leave/addUserLeave.do";
			MyApplication.getCache().post(this, url, params, new RetroactionCallback(this));
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_retroaction);
		initViews();
	}

}
