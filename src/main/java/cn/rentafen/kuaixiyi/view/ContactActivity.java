/*
 * Shows the contact page: it sets up the web view settings, titles the screen and wires two click
 * listeners, one on the phone text and one on the contact layout. Each listener gets this
 * activity.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.myview.AppTitle;

public class ContactActivity extends Activity{
	
	private RelativeLayout contactLayout;
	WebView webView;
	private TextView contactText;
	private AppTitle appTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_layout);
		contactLayout = (RelativeLayout) findViewById(R.id.contact_layout);
		webView = (WebView) findViewById(R.id.about_shop_webview);
		WebSettings setting = webView.getSettings();
		// Lets page scripts open windows without a user gesture.
		setting.setJavaScriptCanOpenWindowsAutomatically(true);
		setting.setUseWideViewPort(true);  //调整网页大小以适应屏幕大小  
		contactText = (TextView) findViewById(R.id.contact_tel_text);
		appTitle = (AppTitle) findViewById(R.id.contact_title);
		appTitle.setTitle("联系我们");
		appTitle.setBackListener(this);
		// The listener classes receive this activity and handle the actual contact actions.
		contactText.setOnClickListener(new ContactWebsiteClickListener(this));
		contactLayout.setOnClickListener(new ContactLayoutClickListener(this));
	}


}
