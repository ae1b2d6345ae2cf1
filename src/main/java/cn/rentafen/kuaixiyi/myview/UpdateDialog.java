/*
 * Builds its view in the constructor from the version description passed in. Either button sends
 * its message and then closes the dialog, so each dialog sends one answer to the handler.
 */
package cn.rentafen.kuaixiyi.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;

/**
 * Offers a newer version. The answer goes to the handler: message 1 downloads and installs it,
 * message 2 goes on without it.
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {
	private Handler handler;
	private String versionDesc;
	private TextView descText;
	private Button updateButton;
	private Button cancelButton;

	/**
	 * versionDesc is fixed at construction, so showing other text needs a new dialog.
	 */
	public UpdateDialog(Context context, int theme, Handler handler,
			String versionDesc) {
		super(context, theme);
		this.handler = handler;
		this.versionDesc = versionDesc;
		initView();
	}

	private void initView() {
		setContentView(R.layout.dialog_update);
		// Only the buttons answer it, so the start never stops half way.
		setCancelable(false);
		descText = (TextView) findViewById(R.id.content_text);
		updateButton = (Button) findViewById(R.id.btn_confirm);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		descText.setText(versionDesc);
		updateButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view fall to default and leave the dialog open.
		switch (v.getId()) {
		case R.id.btn_confirm:
			handler.sendEmptyMessage(1);
			dismiss();
			break;
		case R.id.btn_cancel:
			handler.sendEmptyMessage(2);
			dismiss();
			break;
		default:
			break;
		}
	}
}
