/*
 * The download runs in doInBackground on a worker thread, and the view is touched only in
 * onPostExecute on the main thread; only the first URL passed to execute is used.
 */
package cn.rentafen.kuaixiyi.ask;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import cn.rentafen.kuaixiyi.util.BitmapDownloader;

/**
 * Downloads one picture for a SmartImageView and sets it when done; a failed download leaves the
 * view as it was.
 */
class SmartImageTask extends AsyncTask<String, Void, Bitmap> {

	final SmartImageView view;

	SmartImageTask(SmartImageView view) {
		this.view = view;
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		return BitmapDownloader.downloadBitmap(urls[0]);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		}
	}
}
