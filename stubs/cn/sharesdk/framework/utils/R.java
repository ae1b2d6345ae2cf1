/*
 * Stand-in for ShareSDK's resource and path helper cn.sharesdk.framework.utils.R (ShareSDK is
 * not served by any registry). getCachePath gives a cache folder for shared files, ending in
 * "/", made if missing: here under the app's own cache dir.
 */
package cn.sharesdk.framework.utils;

import android.content.Context;

import java.io.File;

public class R {

	public static String getCachePath(Context context, String category) {
		File dir = new File(context.getCacheDir(), category == null ? "ShareSDK" : "ShareSDK/" + category);
		dir.mkdirs();
		return dir.getAbsolutePath() + "/";
	}
}
