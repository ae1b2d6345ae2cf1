/*
 * Builds the dialog's view in the constructor, so the buttons are wired before show is called.
 * Every click closes the dialog, and the cancel button sends no message at all.
 */
package cn.rentafen.kuaixiyi.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import cn.rentafen.kuaixiyi.R;

/**
 * Asks where a new avatar comes from. The choice goes to the handler as what 1 (camera) or what 2
 * (gallery); the activity behind the handler starts the matching intent.
 */
public class AvatarPickDialog extends Dialog implements View.OnClickListener {

	private Handler handler;
	private Button cameraButton;
	private Button galleryButton;
	private Button cancelButton;

	public AvatarPickDialog(Context context, int theme, Handler handler) {
		super(context, theme);
		this.handler = handler;
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.dialog_avatar_pick);
		cameraButton = (Button) findViewById(R.id.camera);
		galleryButton = (Button) findViewById(R.id.gallery);
		cancelButton = (Button) findViewById(R.id.cancel);
		cameraButton.setOnClickListener(this);
		galleryButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The message is only queued, so the handler runs it after the dialog has already been
		// dismissed.
		switch (v.getId()) {
		case R.id.camera:
			// 拍照
			handler.sendEmptyMessage(1);
			break;
		case R.id.gallery:
			// 从相册选
			handler.sendEmptyMessage(2);
			break;
		default:
			break;
		}
		// Runs for all three buttons, so cancel does nothing but close the dialog.
		dismiss();
	}
}
