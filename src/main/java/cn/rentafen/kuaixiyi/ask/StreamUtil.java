/*
 * Reads a stream to its end into one byte array, taking up to 1024 bytes per read until read
 * returns -1.
 */
package cn.rentafen.kuaixiyi.ask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtil {

	/**
	 * 读出流中的全部字节，并关闭流
	 */
	public static byte[] readFully(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		try {
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			// The stream is closed even if a read throws.
			in.close();
		}
		return out.toByteArray();
	}
}
