/*
 * Confirmation screen that opens with the title "评价成功". userId and shopId come from intent extras,
 * and onCreate immediately asks the server whether this shop is already a favourite. The reply
 * goes to FavoriteStatusCallback. The title's right-hand text closes the screen through
 * FinishCloseListener, and the done button is handled by AddFavoriteClickListener. Both listeners
 * and the callback hold this activity.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import net.tsz.afinal.http.AjaxParams;

public class FinishActivity extends Activity{
	
	private AppTitle titleBar;
	private TextView rightText;
	Button doneButton;
	String userId;
	String shopId;

	/**
	 * Public and separate from onCreate, so it can be called again later.
	 */
	public void checkFavorite(){
		String url = ServerConfig.baseUrl + "/userSC/ifSC.do?";
		AjaxParams params = new AjaxParams();
		params.put("shopId",shopId);
		params.put("userId",userId);
		MyApplication.getCache().post(this, url, params, new FavoriteStatusCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finish);
		// getStringExtra returns null for a missing extra, and those values are passed into the
		// request unchanged.
		userId = getIntent().getStringExtra("userId");
		shopId = getIntent().getStringExtra("shopId");
		titleBar = (AppTitle) findViewById(R.id.title_activity_finish);
		doneButton = (Button) findViewById(R.id.done_button);
		titleBar.setTitle("评价成功");
		titleBar.setBackListener(this);
		titleBar.setRightText("完成");
		// The text view is fetched after setRightText, so the listener attaches to the view that
		// shows "完成".
		rightText = titleBar.getText();
		rightText.setOnClickListener(new FinishCloseListener(this));
		doneButton.setOnClickListener(new AddFavoriteClickListener(this));
		checkFavorite();
	}
	
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// Unlike EvaluateActivity, this checks that the dialog is showing before dismissing
			// it. The key then falls through to super.
			if(DialogUtil.isProgressShowing())DialogUtil.dismissProgress();
		}
		return super.onKeyDown(keyCode, event);
	}
}
