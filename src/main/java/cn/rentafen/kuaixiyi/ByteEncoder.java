/*
 * Base64-encodes the bytes as a single line of text, because NO_WRAP adds no line breaks.
 */
package cn.rentafen.kuaixiyi;

import android.util.Base64;

/**
 * Turns the DES output of TokenHelper into text.
 */
class ByteEncoder {

	static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
