/*
 * Drives payments. startPayment and startPaymentWithDetails store the activity, handler and amount
 * in static fields and upload a comma-joined payment string. payByMemberAccount and payByCash post
 * their requests directly. startAlipay builds, signs and launches an Alipay order from the stored
 * amount. The fields are static and shared, so startAlipay depends on an earlier start call having
 * set amount, and each start call overwrites the state of the one before.
 */
package cn.rentafen.kuaixiyi.util;

import android.app.Activity;
import android.os.Handler;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.pay.PaySigner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import net.tsz.afinal.http.AjaxParams;

public class PayManager {
	public static Activity activity;
	public static Handler handler;
	/**
	 * Price from the latest start call, read later by startAlipay.
	 */
	static double amount;

	/**
	 * 生成商户订单号
	 * 
	 */
	public static String generateOutTradeNo() {
		SimpleDateFormat format = new SimpleDateFormat("", Locale.getDefault());
		Date date = new Date();
		String key = format.format(date);
		Random r = new Random();
		// Appends a random int, which may be negative, after the time text; the result is then cut
		// to 15 characters.
		key = key + r.nextInt();
		key = key.substring(0, 15);
		return key;
	}

	/**
	 * build the order info according to the predefined parameters. 根据商户网站预设的规则构造订单信息
	 * 
	 */
	public static String buildOrderInfo(double price, String content) {
		// Each pair is written as key="value" and pairs are joined with &; the signature is
		// computed over exactly this text.
		StringBuilder orderInfo = new StringBuilder();
		orderInfo.append("partner=" + "\"" + "YOUR_ALIPAY_PARTNER_ID" + "\"");

		// 商户网站唯一订单号
		orderInfo.append("&out_trade_no=" + "\"" + generateOutTradeNo() + "\"");

		orderInfo.append("");

		// 商品详情
		orderInfo.append("&body=" + "\"" + content + "\"");

		// 商品金额
		orderInfo.append("&total_fee=" + "\"" + price + "\"");

		// 服务器异步通知页面路径
		orderInfo.append("&notify_url=" + "\"" + ServerConfig.baseUrl+"/user/alipay.do" + "\"");

		// 服务接口名称， 固定值
		orderInfo.append("&service=\"mobile.securitypay.pay\"");

		// 支付类型， 固定值
		orderInfo.append("&payment_type=\"1\"");

		// 输入参数编码， 固定值
		orderInfo.append("&_input_charset=\"utf-8\"");

		// 设置未付款交易的超时时间
		orderInfo.append("&it_b_pay=\"30m\"");

		// 支付成功后跳转的页面。
		orderInfo.append("&return_url=\"m.alipay.com\"");

		return orderInfo.toString();
	}

	public static void startPayment(Activity activity, Handler handler,
			double price, int flag, int platform,String userId,String shopId,String orderId) {
		PayManager.activity = activity;
		PayManager.handler = handler;
		amount = price;
		// 预备传到服务器存放的数据
		switch (flag) {
		case 2:
			orderInfo = flag+","+userId+","+shopId+","+orderId+","+platform;
			break;
		case 3:
			// For flag 3, user "u1" and price 20.0, this gives "3,u1,20.0".
			orderInfo = flag+","+userId+","+price;
			break;
		// Other flags leave orderInfo as the previous call set it, and that older string is what
		// gets uploaded.
		default:
			break;
		}
		uploadPayInfo(activity, orderInfo,userId,shopId);
	}

	public static void startPaymentWithDetails(Activity activity,
			Handler handler,int flag,String orderId,String shopAlias,Double order_price,String coupon,Double money,String shopId,String userId,
			String id1,String total1,String n1,String id2,int pass){
		PayManager.activity = activity;
		PayManager.handler = handler;
		// order_price is unboxed here, so it must not be null.
		amount = order_price;
		// Thirteen fields in a fixed order; null objects are written as the text null.
		orderInfo = flag+","+orderId+","+shopAlias+","+order_price+","+coupon+","+money+","+shopId+","+userId+","+pass+","+id1+","+total1+","+n1+","+id2;
		uploadPayInfo(activity, orderInfo,userId,shopId);
	}

	public static void payByMemberAccount(Activity activity,
			Handler handler,String userId,String shopId,String orderId,
			int payType,String cardId,String cardTotal,String cardPass,String kxyTotal,String kxyPass,String coupon,Double order_price){
		String url = ServerConfig.baseUrl + "activit/orderPayByMemberAccount.do?";
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("orderId", orderId);
		params.put("", kxyPass);
		params.put("coupon", coupon);
		params.put("shopId", shopId);
		params.put("flag", payType+"");
		params.put("memberAccountId", cardId);
		params.put("memberAccountAmount", cardTotal);
		params.put("", cardPass);
		params.put("kxyAccountAmount", kxyTotal);
		params.put("order_price", order_price+"");
		// Posts without touching the static state; PayResultCallback gets the payment type, the
		// handler and the activity.
		MyApplication.getCache().post(activity, url, params, new PayResultCallback(payType,handler,activity));
	}
	
	/**
	 * Last comma-joined payment string built by a start call.
	 */
	public static String orderInfo = "";

	/**
	 * 上传支付信息到服务器
	 */
	public static void uploadPayInfo(Activity activity, String payInfo,String userId,String shopId) {
		String url = ServerConfig.baseUrl + "user/payInfo.do?";
		AjaxParams params = new AjaxParams();
		params.put("payInfo", payInfo);
		params.put("userId", userId);
		params.put("shopId", shopId);
		// Posts the payment string with the user and shop ids; PayIdCallback handles the reply.
		MyApplication.getCache().post(activity, url, params, new PayIdCallback());
	}
	
	public static void payByCash(Activity activity,String userId,String orderId,String cash,String shopAlias){
		String url = ServerConfig.baseUrl+"user//payByCash.do?";
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("orderId", orderId);
		params.put("cash", cash);
		// shopAlias is not posted; it is only passed to OrderStateCallback.
		MyApplication.getCache().post(activity, url, params, new OrderStateCallback(userId,orderId,shopAlias,activity));
	}

	/**
	 * 构造并签名支付宝订单信息，在新线程中发起支付
	 */
	public static void startAlipay(String content) {
		String info = buildOrderInfo(amount, content);
		String sign = signOrderInfo(info);
		try {
			// The signature is URL-encoded as UTF-8 before it is quoted into the string.
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The result has the form <order info>&sign="..."&sign_type="RSA".
		String payInfo = info + "&" + "sign=\"" + sign + "\"" + "&"
				+ getSignType();

		Runnable payRunnable = new AlipayPayRunnable(payInfo);
		// The payment runs on a new thread so the calling thread is not blocked while it runs.
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	public static String getSignType() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content
	 *            待签名订单信息
	 */
	public static String signOrderInfo(String content) {
		// Delegates to PaySigner.sign with a fixed second argument.
		return PaySigner.sign(content, "");
	}
}
