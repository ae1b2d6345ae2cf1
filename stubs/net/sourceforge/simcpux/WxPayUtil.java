/*
 * Billing stand-in for the HTTP helper of WeChat's pay sample (net.sourceforge.simcpux, which
 * ships with WeChat's SDK and is served by no registry). post() sends nothing to WeChat's pay
 * server: it answers at once with the server's XML failure reply, which holds no prepay_id, so
 * no payment can start. Only a test's own call answerPaid(true) makes it answer a reply with a
 * prepay_id; nothing in the app sets it.
 */
package net.sourceforge.simcpux;

import java.nio.charset.StandardCharsets;

public class WxPayUtil {

	private static volatile boolean answerPaid;

	/** Test-only switch, off by default: true makes post() answer with a prepay_id. */
	public static void answerPaid(boolean paid) {
		answerPaid = paid;
	}

	public static byte[] post(String url, String entity) {
		String reply;
		if (answerPaid) {
			reply = "<xml><return_code><![CDATA[SUCCESS]]></return_code><result_code><![CDATA[SUCCESS]]></result_code>"
					+ "<prepay_id><![CDATA[wx" + System.currentTimeMillis() + "]]></prepay_id></xml>";
		} else {
			reply = "<xml><return_code><![CDATA[FAIL]]></return_code>"
					+ "<return_msg><![CDATA[NOT_REACHED]]></return_msg></xml>";
		}
		return reply.getBytes(StandardCharsets.UTF_8);
	}
}
