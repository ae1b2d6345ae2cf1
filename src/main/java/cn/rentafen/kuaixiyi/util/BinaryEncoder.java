/*
 * Turns a payment number into text by looking at its lowest four bits and adding one piece for
 * each bit.
 */
package cn.rentafen.kuaixiyi.util;

public class BinaryEncoder {

	public static String encode(int payment) {

		String bits = "";
		if (payment != 0) {
			// A negative number gives all 32 two's-complement bits; zero returns before this
			// point.
			bits = Integer.toBinaryString(payment);
			int length = bits.length();
			StringBuffer sb = new StringBuffer("");
			// Walks from the lowest bit upward, and only the first four positions match a branch:
			// for 5 ("101"), i=2, 1 and 0 are checked, and higher bits in longer numbers are
			// ignored.
			for (int i = length - 1; i >= 0; i--) {
				if (i == (length - 1)) {
					if (bits.charAt(i) == '1') {
						sb.append("");
					} else {
						sb.append("");
					}
				}
				if (i == (length - 2)) {
					if (bits.charAt(i) == '1') {
						sb.append("");
					} else {
						sb.append("");
					}
				}
				if (i == (length - 3)) {
					if (bits.charAt(i) == '1') {
						sb.append("");
					} else {
						sb.append("");
					}
				}
				if (i == (length - 4)) {
					if (bits.charAt(i) == '1') {
						sb.append("");
					} else {
						sb.append("");
					}
				}
			}
			return trimLeadingPlus(sb);
		} else {
			return "";
		}
	}

	private static String trimLeadingPlus(StringBuffer value) {
		// Drops at most one leading plus sign.
		return value.toString().startsWith("+") ? value.substring(1) : value
				.toString();
	}
}
