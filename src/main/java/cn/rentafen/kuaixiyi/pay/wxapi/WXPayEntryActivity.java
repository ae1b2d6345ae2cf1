package cn.rentafen.kuaixiyi.pay.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.rentafen.kuaixiyi.R;

import com.c.a.b.g.a_2;
import com.c.a.b.g.b_2;
import com.c.a.b.g.c;

public class WXPayEntryActivity extends Activity implements b_2	{
	
    private a_2 api;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxpayentry);
		
    	api = c.a(this, "");
        api.a(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
    	setIntent(intent);
        api.a(intent, this);
	}

    @Override
	public void a(com.c.a.b.d.a_2 req) {
	}

    @Override
	public void a(com.c.a.b.d.b_2 resp) {
		Log.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + resp.a);
		
		if (resp.a() == 5) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.app_tip);
			builder.setMessage(getString(R.string.pay_result_callback_msg, resp.b + ";code=" + String.valueOf(resp.a)));
			builder.show();
		}
	}
}
