/*
 * Downloads a URL into a local file, updates a progress dialog in kilobytes as it goes, and
 * returns the file or null.
 */
package cn.rentafen.kuaixiyi.util;

import android.app.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
	/**
	 * 使用HttpURLConnection下载安装文件
	 * @param path 下载路径
	 * @param target 本地路径
	 * @param pd 下载对话框
	 * @return
	 */
	public static File downloadFile(String path,String target,ProgressDialog pd){
		try{
			URL url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(5 * 1000);
			int code = conn.getResponseCode();
			if(code == HttpURLConnection.HTTP_OK){
				int totalCount = conn.getContentLength();
				// Counts are whole KB by integer division: 2,560,000 bytes gives a max of 2500,
				// and an unknown length of -1 gives 0.
				pd.setMax(totalCount/1024);
				InputStream in = conn.getInputStream();
				File file = new File(target);
				FileOutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int count = 0;
				int length = -1;
				while((length = in.read(buffer))!=-1){
					out.write(buffer,0,length);
					count += length;
					pd.setProgress(count/1024);
				}
				in.close();
				out.close();
				return file;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Reached on any non-200 status or any exception, including failures while writing.
		return null;
	}
}
