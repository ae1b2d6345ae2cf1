/*
 * Static helpers used across the app: parsing date strings and shifting them by days, fetching
 * bitmaps and the version code, rounding decimals, installing an APK, coloring text, checking the
 * network and sharing. The sharing path links two of them: showShareDialog first writes a picture
 * to the cache and stores its path in imagePath, then posts a request whose ShareCallback reads
 * that path when it builds the dialog.
 */
package cn.rentafen.kuaixiyi.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import net.tsz.afinal.http.AjaxParams;

public class AppUtils {
	
	/**
	 * Path of the cached share picture: set by saveSharePicture, read by ShareCallback in the same
	 * package, and null after a failed save.
	 */
	static String imagePath = "";
	
	/**
	 * 将一个字符串的日期转换成毫秒
	 */
	public static long getTimeMillis(String date, boolean flag){
		// Parses the string with parseCalendar and moves it two days forward when flag is true, or
		// keeps it when false. It then formats and reparses the result to get epoch milliseconds
		// in the default time zone.
		Calendar calendar = Calendar.getInstance();//获得一个日历
		String d = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if(flag){
			d = sdf.format(addDays(toSqlDate(parseCalendar(date)),2));
		}else{
			d = sdf.format(addDays(toSqlDate(parseCalendar(date)),0));
		}
		// Stays 1 only if reparsing the formatted text fails.
		long time=1;
		try {
			calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(d));
			time = calendar.getTimeInMillis();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}
	
	/**
	 * 从网络上获取图片
	 * @param urlString 图片网址
	 * @return bitmap
	 * @throws IOException 
	 */
	public static Bitmap downloadBitmap(String urlString) throws IOException{
		URL url = new URL(urlString);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// Waits up to 5 seconds to connect; any status other than 200 returns null without reading
		// the body.
		conn.setConnectTimeout(5 * 1000);
		conn.setRequestMethod("GET");
		InputStream inputStream;
		Bitmap bitmap = null;
		if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
			inputStream = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
		}
		conn.disconnect();
		return bitmap;
	}
	
	/**
	 * 获取当前应用程序的版本号
	 */
	public static String getVersionCode(Context context) {
		PackageManager manager = context.getPackageManager();
		PackageInfo info = null;
		// Returned empty if the package lookup fails.
		String versionCode="";
		try {
			info = manager.getPackageInfo(context.getPackageName(), 0);
			versionCode = String.valueOf(info.versionCode);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	
	/**
	 * 将字符串截取固定小数位后并进行四舍五入
	 */
	public static String roundToScale(String money, int scale){
		// The string must be a valid decimal, or BigDecimal throws NumberFormatException; with
		// scale 2, "2.345" gives "2.35" and "2.344" gives "2.34".
		BigDecimal b = new BigDecimal(money);  
	    return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toString(); 
	}
	
	public static java.sql.Date toSqlDate(java.util.Calendar c){
		java.util.Date date = c.getTime();
		java.sql.Timestamp ts = new java.sql.Timestamp(date.getTime());
		return new java.sql.Date(ts.getTime());
	}
	
	/**
	 * 实现时间的增加
	 */
	public static java.util.Date addDays(java.util.Date date, int num) {  
      Calendar startTime = Calendar.getInstance();  
      startTime.setTime(date);  
      // Calendar is lenient by default, so extra days roll into the next month: day 30 plus 2 in a
      // 31-day month becomes day 1 of the following month.
      startTime.set(Calendar.DAY_OF_MONTH,  
              startTime.get(Calendar.DAY_OF_MONTH) + num);  
      return startTime.getTime();  
	}
	
	/**
	 * 弹出安装APK的对话框
	 */
    public static void installApk(Context context,File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Needed when the context is not an activity, since such a context cannot start an
        // activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
}
	
	public static void highlightText(Context ctx,String text,String sub,TextView tv,int color){
		// Only the first occurrence of sub is colored, and sub must occur in text; for "Total 12"
		// and sub "12", index is 6 and end is 8. The color argument is a resource id resolved
		// through the context.
		int index = text.indexOf(sub);
		int end = sub.length()+index;
		SpannableStringBuilder builder = new SpannableStringBuilder(text);  
		ForegroundColorSpan span = new ForegroundColorSpan(ctx.getResources().getColor(color));  
		// EXCLUSIVE_INCLUSIVE makes text inserted right after the match take the same color.
		builder.setSpan(span, index, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  
		tv.setText(builder);
	}
	
	public static void highlightTextWithSize(Context ctx,String text,String sub,TextView tv,int color,int size){
		int index = text.indexOf(sub);
		int end = sub.length()+index;
		SpannableStringBuilder builder = new SpannableStringBuilder(text);  
		// The size is in pixels, and both spans cover the range found by indexOf.
		AbsoluteSizeSpan spans = new AbsoluteSizeSpan(size);  
		builder.setSpan(spans, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
		ForegroundColorSpan span = new ForegroundColorSpan(ctx.getResources().getColor(color));  
		builder.setSpan(span, index, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  
		tv.setText(builder);
	}
	
	public static Calendar parseCalendar(String dateTime){
		//截取时间，转换为Calendar对象
		String date = dateTime.substring(0,10)+" "+dateTime.substring(11, 19);
		Calendar c = new GregorianCalendar();
		java.util.Date parsed = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			parsed = sdf.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		c.setTime(parsed);
		return c;
	}
	
	/**
	 * 判断当前网络是否可用
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {		    
	    ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE); 
	    NetworkInfo info = manager.getActiveNetworkInfo();
	    if(info != null){
	    	return info.isAvailable();
	    }else{
	    	return false;
	    }
	}
	
	public static void showShareDialog(Context context){
		// The SDK is started and the picture saved before the request goes out, so imagePath is
		// set by the time ShareCallback runs.
		ShareSDK.initSDK(context);
		saveSharePicture(context);
		String url = ServerConfig.baseUrl+"user/getShares.do?";
		AjaxParams params = new AjaxParams();
		params.put("flag", "311");
		MyApplication.getCache().post(context, url, params, new ShareCallback(context));
	}
	
	private static void saveSharePicture(Context context){
		final String fileName = "pic_beauty_on_sofa2.jpg";
		try {
			// This R is the share library's helper, used only for its cache directory; the
			// drawable below comes from the app's own R.
			String dir = R.getCachePath(context, null);
			imagePath = dir+fileName;
			File file = new File(imagePath);
			// An existing file is reused as it is, so the bitmap is encoded only on the first
			// call.
			if(!file.exists()) {
				file.createNewFile();
			}else {
				return;
			}
			Bitmap pic = BitmapFactory.decodeResource(context.getResources(), cn.rentafen.kuaixiyi.R.drawable.pic_beauty_on_sofa2);
			FileOutputStream fos = new FileOutputStream(file);
			pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (Throwable t) {
			t.printStackTrace();
			// Catching Throwable also covers errors such as running out of memory; imagePath is
			// then null and the share dialog gets no image path.
			imagePath = null;
		}
	}
}
