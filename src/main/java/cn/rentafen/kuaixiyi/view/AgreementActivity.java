/*
 * Shows one of two agreement texts from the app assets, chosen by an int extra: 1 loads
 * agreement.txt, 2 loads recharge.txt, and any other value leaves the text empty.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.ask.StreamUtil;
import cn.rentafen.kuaixiyi.myview.AppTitle;

/**
 * 查看协议
 */
public class AgreementActivity extends Activity {
	
	private AppTitle titleBar;
	private int agreementType = -1;
	private TextView contentView;

	private void loadAgreementText() {
		contentView = (TextView) findViewById(R.id.text);
		String innerText = "";

		try {
			
			/* 加载用户协议 */
			if (agreementType == 1) {
				// new String(byte[]) decodes with the platform default charset, so the asset must
				// be stored in that encoding.
				innerText = new String(StreamUtil.readFully(getResources().getAssets().open("agreement.txt")));
			}
			
			/* 加载充值协议 */
			else if (agreementType == 2) {
				innerText = new String(StreamUtil.readFully(getResources().getAssets().open("recharge.txt")));
			}
		} catch (Exception e) {
			// A read failure is only logged, and the view then shows the empty text.
			e.printStackTrace();
		}
		
		contentView.setText(innerText);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.agreement);
		Intent intent = getIntent();
		agreementType = intent.getIntExtra("", -1);
		// Must follow setContentView so the text view exists, and follow reading the type, which
		// picks the file.
		loadAgreementText();
		titleBar = (AppTitle) findViewById(R.id.title1);
		
		if (agreementType == 1) {
			titleBar.setTitle("");
		}
		
		if (agreementType == 2) {
			titleBar.setTitle("");
		}
		
		titleBar.setBackListener(this);
	}
}
