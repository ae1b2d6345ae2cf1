/*
 * Stand-in for ShareSDK's entry class (ShareSDK is not served by any registry, and the share
 * and sign-in services behind it can't be had here): there is nothing to set up.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}
}
