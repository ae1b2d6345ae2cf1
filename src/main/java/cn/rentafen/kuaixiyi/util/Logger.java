/*
 * Sends info messages to the Android log under the caller's tag.
 */
package cn.rentafen.kuaixiyi.util;

import android.util.Log;

/**
 * 日志记录工具
 */
public class Logger {
	
	private static int level = 0;
	
	private static String dateFormat = "yyyy-MM-dd HH:mm:ss";

	
	public static void info(String tag,String message){
		Log.i(tag, message);
	}
	
}
