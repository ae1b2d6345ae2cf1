/*
 * Downloads the shop picture in the background, blurs it and shows it in the activity's shop image
 * view on the UI thread. The URL is taken from activity.shopPicUrl, not from the execute
 * arguments.
 */
package cn.rentafen.kuaixiyi.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import cn.rentafen.kuaixiyi.util.BitmapDownloader;
import cn.rentafen.kuaixiyi.util.BlurUtil;

class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

	final BusinessDetailsActivity activity;

	ImageLoadTask(BusinessDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return decodeImage(params);
	}

	protected Bitmap decodeImage(String... urls) {
		Bitmap bitmap = BitmapDownloader.downloadBitmap(activity.shopPicUrl);
		// The blur runs only on a successful download; a null bitmap is passed through to the view
		// unchanged.
		if (bitmap != null) {
			bitmap = BlurUtil.blurBitmap(bitmap, activity);
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		onImageLoaded(result);
	}

	/**
	 * Called from onPostExecute, so it runs on the UI thread, where the view may be changed.
	 */
	protected void onImageLoaded(Bitmap image) {
		super.onPostExecute(image);

		activity.shopPicView.setImageBitmap(image);
	}

}
