/*
 * Stand-in for Baidu's map SDK initializer (a map renderer and its servers can't be had here):
 * there is nothing to load.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	public static void initialize(Context context) {
	}
}
