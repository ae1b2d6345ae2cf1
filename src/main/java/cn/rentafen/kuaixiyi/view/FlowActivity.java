/*
 * Shows one server-supplied banner image. The "image_id" extra is offset by 10 and sent as the
 * flag of a banner request, whose reply is handled by FlowDataCallback. A missing extra only shows
 * an error toast. Each instance owns a Volley queue, which is stopped in onDestroy.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.util.ImageCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import net.tsz.afinal.http.AjaxParams;

public class FlowActivity extends Activity{
	AppTitle titleBar;
	NetworkImageView bannerView;
	ImageLoader imageLoader;
	RequestQueue requestQueue;
	
	/**
	 * The flag is sent as a decimal string.
	 */
	public void loadBanners(int flag){
		String bannersUrl = ServerConfig.baseUrl + "user/getBanners.do?";
		AjaxParams params = new AjaxParams();
		params.put("flag", flag+"");
		MyApplication.getCache().post(this, bannersUrl, params, new FlowDataCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flow);
		titleBar = (AppTitle) findViewById(R.id.flow_title);
		bannerView = (NetworkImageView) findViewById(R.id.flow_content);
		requestQueue = Volley.newRequestQueue(this);
		ImageCache imageCache = new ImageCache();
		imageLoader = new ImageLoader(
				requestQueue, imageCache);
		
		// -1 is the sentinel for a missing extra, so an extra whose value really is -1 is treated
		// as missing too.
		int imageId = getIntent().getIntExtra("image_id", -1);
		titleBar.setBackListener(this);
		if(imageId!=-1){
			// Example: image_id 2 becomes flag 12.
			imageId+=10;
			loadBanners(imageId);
		}else{
			Toast.makeText(this, "出错啦", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		requestQueue.stop();
	}
}
