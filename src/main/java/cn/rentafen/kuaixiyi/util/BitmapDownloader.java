/*
 * Downloads an image over HTTP and decodes it into a Bitmap, returning null when the URL is
 * malformed, the connection or read throws IOException, or BitmapFactory cannot decode the data.
 */
package cn.rentafen.kuaixiyi.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapDownloader {
	public static Bitmap downloadBitmap(String url){
		URL imageUrl=null;
		try {
			// The numbered devtag log lines mark which branch ran.
			Log.i("devtag", "1");
			imageUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			Log.i("devtag", "2");
			return null;
		}
		
		Bitmap bitmap = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
			Log.i("devtag", "3");
		} catch (IOException e) {
			e.printStackTrace();
			Log.i("devtag", "4");
		}
		Log.i("devtag", "5");
		return bitmap;
	}
}
