/*
 * Counts each entry as the bitmap's row bytes times its height, so maxSize is a byte budget; every
 * value must be a Bitmap, or sizeOf throws on the cast.
 */
package cn.rentafen.kuaixiyi.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * The bitmap store behind ImageCache: an LruCache whose size is counted in bytes.
 */
class BitmapLruCache extends LruCache {

	final ImageCache cache;

	BitmapLruCache(ImageCache cache, int maxSize) {
		super(maxSize);
		this.cache = cache;
	}

	@Override
	protected int sizeOf(Object key, Object value) {
		Bitmap bitmap = (Bitmap) value;
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
