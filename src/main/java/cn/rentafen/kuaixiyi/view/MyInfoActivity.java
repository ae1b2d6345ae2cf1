/*
 * Shows the signed-in user's profile and lets the user rename it and replace the avatar. The user
 * id comes from the "config" preferences, and the nickname and avatar are requested from the
 * server, with MyInfoLoadCallback receiving this activity. An avatar change takes two steps
 * through onActivityResult. A camera shot (request code 1) or a gallery pick (code 2) is first
 * sent to the system cropper (code 3), which writes a 250x250 JPEG to photoFile. The cropped file
 * is then posted to the upload endpoint. Each server reply goes to its own callback object, which
 * holds this activity.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.myview.AvatarPickDialog;
import cn.rentafen.kuaixiyi.myview.HomeViewBottom;
import cn.rentafen.kuaixiyi.util.ActivityStack;
import cn.rentafen.kuaixiyi.util.DialogUtil;
import cn.rentafen.kuaixiyi.util.ImageCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

public class MyInfoActivity extends Activity implements View.OnClickListener{
	ImageLoader imageLoader;
	NetworkImageView avatarView;
	LinearLayout avatarLayout;
	TextView nickNameText;
	private TextView userIdText;
	private AppTitle titleBar;
	EditText nickNameEdit;
	TextView editButton;
	String photoPath;
	private HomeViewBottom bottomView;
	private SharedPreferences preferences;
	private String userId;
	/**
	 * Shared by cropImage, which points the crop output here, and the code-3 result branch, which
	 * reads it back for upload; the camera branch reassigns it to the capture file.
	 */
	private File photoFile = new File("/sdcard/kuaixiyiShop/my_shop_photo.jpg");
	/**
	 * Given to AvatarPickDialog when the avatar row is tapped.
	 */
	private Handler handler = new MyInfoHandler(this);
	private RequestQueue requestQueue;
	
	/**
	 * The progress dialog opens before the post, and the catch closes it again, because no
	 * callback will run if opening the stream or building the request throws. The shared cookie
	 * store is attached only when MyApplication has one. userId and token travel in the query
	 * string, and the image is the multipart part "filename", labelled "img.png".
	 */
	private void uploadImage(Uri uri){
		try {
			DialogUtil.showProgress(this, "正在上传图片");
			FinalHttp fh = new FinalHttp();  
	        if(MyApplication.cookieStore != null){
				fh.configCookieStore(MyApplication.cookieStore);	
			}
	        fh.configCharset("UTF-8");
	        AjaxParams params = new AjaxParams();  
	        params.put("filename", getContentResolver().openInputStream(uri), "img.png");  
	        fh.post(ServerConfig.baseUrl + "file/updateImageByUser.do?userId="
					+ userId+"&number="+MyApplication.token, params, new MyInfoSubmitCallback(this));
		}catch (Exception e) {
			DialogUtil.dismissProgress();
			Log.e("Exception", e.getMessage(), e);
		}
	}
	
	/**
	 * Starts the system crop action under request code 3 with a 1:1 ratio and 250x250 output,
	 * written as JPEG to photoFile; its result is handled in onActivityResult.
	 */
	private void cropImage(Uri uri){
		Intent intent = new Intent("com.android.camera.action.CROP");  
        intent.setDataAndType(uri, "image/*");  
        intent.putExtra("crop", "true");  
        // aspectX aspectY 是宽高的比例  
        intent.putExtra("aspectX", 1);  
        intent.putExtra("aspectY", 1);  
        // outputX outputY 是裁剪图片宽高  
        intent.putExtra("outputX", 250);  
        intent.putExtra("outputY", 250);  
        photoFile= new File("/sdcard/kuaixiyiShop/my_shop_photo.jpg");
        File file= new File("/sdcard/kuaixiyiShop/");
        // mkdir creates only the last directory level, not missing parents.
        if(!file.exists()){
            file.mkdir();
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());  
        intent.putExtra("noFaceDetection", true);  
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);  
	}
	
	/**
	 * Must run after setContentView, since it looks up views. userId is read before loadUserInfo
	 * posts it.
	 */
	private void initViews(){
		preferences = getSharedPreferences("config", MODE_PRIVATE);
		userId = preferences.getString("userid", "");
		titleBar = (AppTitle)findViewById(R.id.title);
		titleBar.setTitle("个人资料");
		titleBar.setBackListener(this);
		avatarView = (NetworkImageView)findViewById(R.id.avatar_image);
		nickNameText = (TextView)findViewById(R.id.nickname);
		userIdText = (TextView)findViewById(R.id.phone);
		avatarLayout = (LinearLayout)findViewById(R.id.avatar_layout);
		bottomView = (HomeViewBottom)findViewById(R.id.bottom_view);
		editButton = (TextView)findViewById(R.id.nickname_edit);
		nickNameEdit = (EditText)findViewById(R.id.nickname_textedit);
		bottomView.setFocus(false);
		
		userIdText.setText(userId);
		// This queue is stopped in onDestroy.
		requestQueue = Volley.newRequestQueue(this);
		ImageCache imageCache = new ImageCache();
		imageLoader = new ImageLoader(requestQueue, imageCache);
		
		loadUserInfo();
		setListeners();
	}
	private void setListeners(){
		avatarLayout.setOnClickListener(this);
		editButton.setOnClickListener(this);
	}
	
	final void loadUserInfo(){
		String url =  ServerConfig.baseUrl + "user/getUserInfo.do?";
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		// The reply is handled by MyInfoLoadCallback, which receives this activity.
		MyApplication.getCache().post(this, url, params, new MyInfoLoadCallback(this));
	}
	
	private boolean isExternalStorageMounted(){
		// True only for MEDIA_MOUNTED, so read-only storage counts as unavailable.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	public void pickImageFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent,2);
	}

	public void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Without mounted storage the capture intent carries no output file, and the code-1 result
		// branch then shows the no-card toast instead of cropping.
		if(isExternalStorageMounted()){
			intent.putExtra(MediaStore.EXTRA_OUTPUT, 
					Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"temp_photo.jpg")));
		}
		startActivityForResult(intent, 1);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// The gallery branch checks only that data is non-null, not resultCode.
		if(requestCode==2){
			if(data != null){
				Uri photoUri = data.getData();
				cropImage(photoUri);	
			}
		}else if(requestCode==3 && resultCode==RESULT_OK){//裁剪头像返回
			try {
				Uri uri=Uri.fromFile(photoFile);
				uploadImage(uri);
				photoFile.delete();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(requestCode == 1 && resultCode==RESULT_OK){//拍照
			// The photo was saved to this same path by takePhoto's EXTRA_OUTPUT, so the file is
			// rebuilt here rather than read from data.
			if(isExternalStorageMounted()){
				photoFile = new File(Environment.getExternalStorageDirectory(),"temp_photo.jpg");
				cropImage(Uri.fromFile(photoFile));
				photoFile.delete();
				
			}else{
				Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.avatar_layout:
			new AvatarPickDialog(this, R.style.CustomDialog, handler).show();
			break;
		case R.id.nickname_edit:
			// The button's own label holds the edit state. "修改" opens editing with the current
			// name copied into the EditText, and "确认" validates and submits.
			if(editButton.getText().toString().equals("修改")){
				editButton.setText("确认");
				editButton.setBackgroundResource(R.color.continue_button_selector);
				nickNameEdit.setText(""+nickNameText.getText());
				nickNameText.setVisibility(View.GONE);
				nickNameEdit.setVisibility(View.VISIBLE);
			}else if(editButton.getText().toString().equals("确认")){
				// An empty name, or one containing a space such as "a b", is rejected with a toast
				// and no request is sent.
				if(!nickNameEdit.getText().toString().equals("")){
					if(nickNameEdit.getText().toString().contains(" ")){
						Toast.makeText(getApplicationContext(), "名字输入不正确", Toast.LENGTH_LONG).show();
					}else{
						String url =  ServerConfig.baseUrl + "user//updateName.do?";
						AjaxParams params = new AjaxParams();
						// The user id is read again from preferences here rather than taken from
						// the userId field.
						params.put("userId", ""+preferences.getString("userid", ""));
						params.put("nick_name", ""+nickNameEdit.getText().toString());
						MyApplication.getCache().post(this, url, params, new MyInfoUpdateCallback(this));
					}	
				}else{
					Toast.makeText(getApplicationContext(), "名称不能为空！", Toast.LENGTH_LONG).show();
				}
				
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers the activity with the app-wide ActivityStack before the layout is set.
		ActivityStack.getInstance().addActivity(this);
		setContentView(R.layout.activity_myinfo);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the Volley queue created in initViews.
		requestQueue.stop();
	}

}
