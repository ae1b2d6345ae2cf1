/*
 * Decodes the Base64 key into a PKCS#8 spec and builds an RSA private key from it. It then signs
 * the UTF-8 bytes of content with SHA1withRSA and returns the signature Base64-encoded on one
 * line.
 */
package cn.rentafen.kuaixiyi.pay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs Alipay's order info with the merchant's RSA private key (PKCS#8, Base64).
 */
public class PaySigner {

	private static final String ALGORITHM = "RSA";
	private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

	/**
	 * Returns the Base64 signature of content. A key that cannot be read gives an empty signature.
	 */
	public static String sign(String content, String privateKey) {
		try {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(
					Base64.decode(privateKey, Base64.DEFAULT));
			PrivateKey key = KeyFactory.getInstance(ALGORITHM).generatePrivate(keySpec);
			Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
			signature.initSign(key);
			signature.update(content.getBytes("UTF-8"));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			// Any failure, from a bad key to an unknown algorithm, is logged and ends in the empty
			// string below, so callers must check for it.
			e.printStackTrace();
		}
		return "";
	}
}
