/*
 * Obtains a session token in two steps. requestToken posts the user id to the server's token
 * endpoint, and TokenCallBack later passes the returned token through encrypt and stores the
 * result in MyApplication.token. encrypt runs DES in CBC mode with PKCS5 padding over the string's
 * default-charset bytes, then encodes the ciphertext with ByteEncoder.
 */
package cn.rentafen.kuaixiyi;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cn.rentafen.kuaixiyi.config.ServerConfig;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

public class TokenHelper {
	
	/**
	 * One fixed initialization vector shared by every encrypt call; DES in CBC mode needs exactly
	 * 8 bytes here.
	 */
	private static byte[] iv = new byte[] { 1, 2, 3, 4, 5,6,7,8 };

	/**
	 * DES算法，加密
	 *
	 * @param data
	 *            待加密字符串
	 * @param key
	 *            加密私钥，长度不能够小于8位
	 * @return 加密并编码后的字符串
	 */
	public static String encrypt(String data, String key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		IvParameterSpec ivSpec = new IvParameterSpec(iv);
		SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DES");
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
		byte[] encryptedData = cipher.doFinal(data.getBytes());
		// PKCS5 padding rounds the input up to the next multiple of 8 bytes, so 13 input bytes
		// become 16 encrypted bytes before encoding.
		return ByteEncoder.encode(encryptedData);
	}
	
	public static void  requestToken(String userId){
		// A new FinalHttp is created for each request, and the reply arrives later through
		// TokenCallBack.
		FinalHttp http = new FinalHttp();
		String tokenUrl = ServerConfig.baseUrl + "app/getTokenByUserId.do?";
		AjaxParams params=new AjaxParams();  
        params.put("userId", userId);
		http.post(tokenUrl,params,new TokenCallBack());
	}
}
