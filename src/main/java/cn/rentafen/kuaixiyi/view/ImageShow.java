/*
 * Shows the images in ShopPicShowList.shopPics as a swipeable gallery, opened at the index given
 * by the "pos" extra. While it is alive it also listens for the "action.finish" broadcast, and the
 * receiver registered in onCreate is unregistered in onDestroy.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.ImageAdapter;
import cn.rentafen.kuaixiyi.myview.ViewFlow;

public class ImageShow extends Activity {
	private ViewFlow viewFlow;
	private BroadcastReceiver finishReceiver = new FinishActionReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_imageshowh);

		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		
		// A missing extra gives 0, so the gallery opens on the first image.
		int pos = this.getIntent().getIntExtra("pos", 0);

		Log.i("zhangsan", pos + "");
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action.finish");
		registerReceiver(finishReceiver, intentFilter);

		 // With an empty list no adapter is set, so the flow stays blank and pos is ignored.
		 if (ShopPicShowList.shopPics.size() > 0) {
		 viewFlow.setAdapter(new ImageAdapter(this, ShopPicShowList.shopPics,pos));
		 viewFlow.setSelection(pos);
		 }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(finishReceiver);
	}

}
