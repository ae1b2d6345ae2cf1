/*
 * Receives result intents from the IWXAPI SDK: onCreate and onNewIntent both pass the current
 * intent to api.handleIntent, which calls back onReq or onResp here. onResp logs the error code
 * and, only for responses of type 5, shows a dialog with the error string and code.
 */
package cn.rentafen.kuaixiyi.pay.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.rentafen.kuaixiyi.R;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler	{
	
    private IWXAPI api;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxpayentry);
		
    	// onNewIntent uses this field without a null check, which holds because onCreate runs
    	// first in the activity lifecycle.
    	api = WXAPIFactory.createWXAPI(this, "");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
    	// Keeps getIntent() in step with the newest delivery when the activity is reused.
    	setIntent(intent);
        api.handleIntent(intent, this);
	}

    @Override
	public void onReq(com.tencent.mm.sdk.modelbase.BaseReq req) {
	}

    @Override
	public void onResp(com.tencent.mm.sdk.modelbase.BaseResp resp) {
		Log.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
		
		if (resp.getType() == 5) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.app_tip);
			builder.setMessage(getString(R.string.pay_result_callback_msg, resp.errStr + ";code=" + String.valueOf(resp.errCode)));
			builder.show();
		}
	}
}
