/*
 * Lets the signed-in user view and edit a profile of nickname, gender and avatar, keyed by the
 * user id stored in the "config" preferences. onCreate binds the views and ends by requesting the
 * current profile through loadUserInfo, with ModifyUserInfoCallback handling the reply. An avatar
 * is picked from the gallery (request 2) or taken with the camera (request 1), and both paths hand
 * the image to the system crop screen (request 3). The cropped file is then posted by uploadImage.
 * Gender is tracked in the gender field as the checkboxes change, and updateUserInfo sends it
 * together with the nickname text. The network callbacks and the avatar dialog's handler are all
 * built with this activity.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.myview.AvatarPickDialog;
import cn.rentafen.kuaixiyi.myview.CircleImageView;
import cn.rentafen.kuaixiyi.util.DialogUtil;
import cn.rentafen.kuaixiyi.util.ImageCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

public class ModifyActivity extends Activity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	private TextView avatarLabel;
	EditText nickNameEdit;
	private AppTitle titleBar;
	CircleImageView avatarView;
	ImageLoader imageLoader;
	private TextView userIdText;
	private String userId;

	CheckBox maleBox, femaleBox;

	private String pendingText;
	/**
	 * Target of the crop output, which the request-3 branch of onActivityResult uploads and then
	 * deletes; cropImage and the camera branch both reassign it.
	 */
	private File photoFile = new File("/sdcard/kuaixiyiShop/my_shop_photo.jpg");
	private SharedPreferences prefs;

	private boolean initialized = true;
	/**
	 * 1 while the male box is checked, 2 while the female box is; starts at 1 to match the male
	 * box that onCreate checks by default.
	 */
	int gender = 1;

	/**
	 * Passed to AvatarPickDialog so the dialog can post back to this activity.
	 */
	private Handler handler = new ModifyHandler(this);
	/**
	 * Shared by the ImageLoader and stopped in onDestroy.
	 */
	private RequestQueue rq;
	String avatarUrl;

	/**
	 * 上传头像，发送服务器进行保存
	 * 
	 * @param uri
	 *            传过来的图片路径，将根据路径由Android系统自动将文件转换位流传输
	 */
	private void uploadImage(Uri uri) {

		// The progress dialog is dismissed here only if building or posting the request throws;
		// otherwise closing it is left to ModifySubmitCallback.
		try {
			DialogUtil.showProgress(this, "正在上传图片");
			FinalHttp fh = new FinalHttp();
			// Session cookies are attached only when the application holds a cookie store.
			if(MyApplication.cookieStore != null){
				fh.configCookieStore(MyApplication.cookieStore);
			}
			fh.configCharset("UTF-8");
			AjaxParams params = new AjaxParams();

			// Opening the stream can throw, for example if the file is gone, and that lands in the
			// catch below; the part is sent under field "filename" with file name "img.png".
			params.put("filename", getContentResolver().openInputStream(uri),
					"img.png");// 自动转换为上传图片流文件
			// Both the user id and the application token travel in the query string, not in the
			// multipart body.
			fh.post(ServerConfig.baseUrl
					+ "file/updateImageByUser.do?userId=" + userId + "&number="+MyApplication.token, params,
					new ModifySubmitCallback(this));// 构造参数并进行提交保存
		} catch (Exception e) {
			DialogUtil.dismissProgress();
			Log.e("Exception", e.getMessage(), e);
		}

	}

	/**
	 * 剪切照片
	 */
	private void cropImage(Uri uri) {
		// 调用系统中自带的图片剪裁
		Intent intent = new Intent("com.android.camera.action.CROP");
		// Asks for a square crop scaled to 250 by 250 pixels.
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");

		// 设置剪切框的宽高比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// 设置返回的图片大小
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);

		// 设置输出路径
		photoFile = new File("/sdcard/kuaixiyiShop/my_shop_photo.jpg");

		// mkdir creates only this last directory level, so it succeeds only when the parent
		// already exists.
		File sd = new File("/sdcard/kuaixiyiShop/");

		if (!sd.exists())
			sd.mkdir();

		// The crop result is written to photoFile, which is the file the request-3 branch later
		// reads.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

		// CompressFormat.JPEG.toString() yields the enum name "JPEG".
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

		// 关闭人脸识别
		intent.putExtra("noFaceDetection", true);
		// 设为true 直接返回bitmap格式
		intent.putExtra("return-data", true);

		// 启动系统的图片剪裁
		startActivityForResult(intent, 3);
	}

	/**
	 * Posts the user id, gender as "1" or "2", and the current nickname text; ModifySaveCallback
	 * handles the reply.
	 */
	final void updateUserInfo() {
		String url = ServerConfig.baseUrl + "user/updateUserInfo.do?";
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("gender", gender + "");
		params.put("nickName", nickNameEdit.getText().toString());
		MyApplication.getCache().post(this, url, params, new ModifySaveCallback(this));// 更新数据
		
	}

	/**
	 * Fetches the profile for userId; when nothing is stored, the id is an empty string.
	 */
	final void loadUserInfo() {

		String url = ServerConfig.baseUrl + "user/getUserInfo.do?";

		AjaxParams params = new AjaxParams();
		params.put("userId", userId);

		MyApplication.getCache().post(this, url, params, new ModifyUserInfoCallback(this));// 更新用户资料信息
		
	}

	/**
	 * Returns true only for a read-write mount, because a read-only mount reports a different
	 * state.
	 */
	private boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Request code 2, which onActivityResult routes straight to cropImage.
	 */
	public void pickFromGallery() {
		// Create an intent to "pick" the icon from the gallery.
		Intent pickIcon = new Intent(Intent.ACTION_PICK);
		pickIcon.setType("image/*");
		startActivityForResult(pickIcon, 2);
	}

	/**
	 * Request code 1; when storage is not mounted no output file is given, and the result branch
	 * then shows the no-storage toast instead of cropping.
	 */
	public void takePhoto() {
		// Create an intent with action as ACTION_IMAGE_CAPTURE
		Intent takePhotoIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// Temp picture for camera to save, it will be deleted soon.
		if (isSdCardMounted()) {
			takePhotoIntent
					.putExtra(
							MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(new File(Environment
									.getExternalStorageDirectory(),
									"temp_photo.jpg")));
		}
		startActivityForResult(takePhotoIntent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes are 1 for camera, 2 for gallery and 3 for crop; the gallery branch checks
		// only for a null intent, which covers a cancelled pick.
		if (requestCode == 2) {
			if (data != null) {
				cropImage(data.getData());
			}

		} else if (requestCode == 3 && resultCode == RESULT_OK) {
			try {
				// uploadImage opens its input stream before the delete on the next line runs.
				uploadImage(Uri.fromFile(photoFile));
				photoFile.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (requestCode == 1 && resultCode == RESULT_OK) {
			// Checked again because the camera output lives on external storage.
			if (isSdCardMounted()) {
				// Get the temp picture taken by camera then delete it.
				photoFile = new File(Environment
						.getExternalStorageDirectory(), "temp_photo.jpg");
				cropImage(Uri.fromFile(photoFile));
				photoFile.delete();
			} else {
				Toast.makeText(this, "未找到存储卡，无法存储照片！",
						Toast.LENGTH_SHORT).show();
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking one box unchecks the other so the pair acts like radio buttons; the setChecked
		// calls re-enter this method, but the unchecked events fail the isChecked test and change
		// nothing.
		switch (buttonView.getId()) {
		case R.id.modify_maleBox:
			if (isChecked) {
				maleBox.setChecked(true);
				femaleBox.setChecked(false);
				gender = 1;
				// 性别在点击完成时一并提交
				pendingText = "";
			}
			break;
		case R.id.modify_femaleBox:
			if (isChecked) {
				maleBox.setChecked(false);
				femaleBox.setChecked(true);
				pendingText = "";
				gender = 2;
			}
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The dialog is given the handler so it can report the chosen source back.
		case R.id.modify_avatar_label:
			AvatarPickDialog apd = new AvatarPickDialog(this,
					R.style.AlertDialog, handler);

			apd.show();
			break;
		// onCreate hides the cursor, so it appears only after the field is tapped.
		case R.id.modify_nickname:
			nickNameEdit.setCursorVisible(true);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify);

		// Every request on this screen uses this id.
		prefs = getSharedPreferences("config", MODE_PRIVATE);
		userId = prefs.getString("userid", "");

		titleBar = (AppTitle) findViewById(R.id.modify_title);
		titleBar.setBackListener(this);// 设置标题按钮返回监听器
		titleBar.setTitle("");
		titleBar.setRightText("");
		avatarLabel = (TextView) findViewById(R.id.modify_avatar_label);
		nickNameEdit = (EditText) findViewById(R.id.modify_nickname);
		avatarView = (CircleImageView) findViewById(R.id.modify_avatar);// 头像

		userIdText = (TextView) findViewById(R.id.modify_userid);

		maleBox = (CheckBox) findViewById(R.id.modify_maleBox);
		femaleBox = (CheckBox) findViewById(R.id.modify_femaleBox);
		// Checked before the listeners are attached, so this default does not fire
		// onCheckedChanged.
		maleBox.setChecked(true);// 默认选中男选框
		pendingText = "";
		maleBox.setOnCheckedChangeListener(this);
		femaleBox.setOnCheckedChangeListener(this);

		userIdText.setText(userId);

		rq = Volley.newRequestQueue(this);
		
		imageLoader = new ImageLoader(rq, new ImageCache());

		nickNameEdit.setCursorVisible(false);
		nickNameEdit.setOnClickListener(this);
		avatarLabel.setOnClickListener(this);
		// The title's right text is made visible and wired to GenderCheckClickListener.
		titleBar.showRightText(true).setOnClickListener(new GenderCheckClickListener(this));
		
		// Called last, so the user id is read and all views are bound before the request goes out.
		loadUserInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the Volley queue so it does not keep running after the screen closes.
		rq.stop();
	}

}
