package cn.rentafen.kuaixiyi.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class ImageCache implements ImageLoader.ImageCache {
	
	private LruCache diskCache = new DiskBitmapCache(this, 10 * 1024 * 1024);

	@Override
	public Bitmap getBitmap(String url) {
		return (Bitmap) diskCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		diskCache.put(url, bitmap);
	}
}
