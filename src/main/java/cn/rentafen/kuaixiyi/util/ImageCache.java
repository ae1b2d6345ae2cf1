/*
 * Gives Volley's image loader an in-memory cache keyed by URL, backed by an LRU cache created with
 * a limit of 10 * 1024 * 1024 = 10,485,760.
 */
package cn.rentafen.kuaixiyi.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class ImageCache implements ImageLoader.ImageCache {
	
	private LruCache bitmapCache = new BitmapLruCache(this, 10 * 1024 * 1024);

	@Override
	public Bitmap getBitmap(String url) {
		return (Bitmap) bitmapCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		bitmapCache.put(url, bitmap);
	}
}
