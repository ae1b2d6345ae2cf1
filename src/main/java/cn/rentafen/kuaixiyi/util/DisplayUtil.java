/*
 * Reads heightPixels from the display metrics of the given context's resources.
 */
package cn.rentafen.kuaixiyi.util;

import android.content.Context;

public class DisplayUtil {

	/**
	 * 获取屏幕高度（像素）
	 */
	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
