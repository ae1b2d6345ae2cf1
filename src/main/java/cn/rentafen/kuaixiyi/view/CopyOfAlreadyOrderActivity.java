/*
 * Shows one order and, while it waits for payment, works out and starts its payment. onCreate
 * finds every view, then loadOrder sends three independent requests whose handlers fill the
 * fields; showPriceItems and updateOrderStatus draw from those fields. In state 3, showCoupons
 * clears the coupon and payment choices, and each change of a member box runs onCheckedChanged,
 * which recomputes payableAmount from totalAmount, the coupon and the card balances. The WeChat
 * path charges payableAmount and must run in this order: buildPrepayXml, then parsePayResult on
 * the reply into prepayResult, then buildPayRequest, then startWechatPay.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Xml;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.bean.Order;
import cn.rentafen.kuaixiyi.bean.PriceItem;
import cn.rentafen.kuaixiyi.bean2.RegionInfo;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.myview.OrderBottomView;
import cn.rentafen.kuaixiyi.util.ActivityStack;
import cn.rentafen.kuaixiyi.util.AppUtils;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import net.tsz.afinal.http.AjaxParams;

import org.xmlpull.v1.XmlPullParser;

/**
 * Order detail and payment screen. The order lists open it with an "orderId" extra, a push
 * notification with the Order under "order" and "isPush" true.
 */
public class CopyOfAlreadyOrderActivity extends Activity implements CompoundButton.OnCheckedChangeListener {

	/**
	 * Labels of the order state codes, as the order list shows them. Code 8 has none.
	 */
	private static final String[] STATE_NAMES = { "新建订单", "已下单", "已接单", "未付款",
			"已付款", "待签收", "待评价", "已取消", "", "已评价" };

	/**
	 * The "config" preferences; loadOrder reads the logged-in user's id from its "userid" key.
	 */
	SharedPreferences prefs;
	/**
	 * Taken from the intent in onCreate; it keys all three requests in loadOrder and goes to
	 * WeChat as out_trade_no.
	 */
	String orderId;
	/**
	 * Gets Alipay's result (what = 1) and the member account payments (21, 22, 28).
	 */
	Handler handler = new PayResultHandler(this);

	// Filled by OrderDetailHandler.
	double totalAmount;
	double paidTotal;
	String orderDate; // 下单时间
	long deadlineMillis;
	long nowMillis;
	int orderState; // 订单状态
	String userOrderNo;
	String userAddress;
	String merchantName;
	String shopId; // 商户ID
	String merchantAddress;
	int payment;
	String paymentText;
	String remark;
	String userName; // 用户名
	double discountFactor;
	String commentValue;
	int orderType;
	double expeditedFee;
	int attitudeLevel;
	int qualityLevel;
	int speedLevel;
	List<PriceItem> priceItems = new ArrayList<PriceItem>();

	// Coupons, filled by CouponListHandler and chosen through CouponCheckListener.
	List<RegionInfo> couponList = new ArrayList<RegionInfo>();
	/**
	 * -1 means no coupon is chosen; showCoupons sets it back to -1 each time it rebuilds the
	 * coupon boxes.
	 */
	int selectedCouponIndex = -1;
	double selectedCouponValue;
	/**
	 * Taken off totalAmount in onCheckedChanged before any card pays, so discountRate acts on the
	 * amount left after the coupon.
	 */
	double usedCouponAmount;
	boolean hasCoupon;
	double remainingAmount;
	/**
	 * What the user still owes. showCoupons sets it to totalAmount, and onCheckedChanged then sets
	 * it to the rounded rest; buildPrepayXml sends it in hundredths.
	 */
	double payableAmount;

	// Member accounts, filled by MemberAccountHandler: the cash-back card (flag 1), the discount
	// card (flag 2) and the official card (flag 8).
	String walletAccountId;
	String cardAccountId;
	String bankAccountId;
	double walletBalance;
	double cardBalance;
	double bankBalance;
	/**
	 * A multiplier, not a percentage: with cardBox checked the remaining amount is multiplied by
	 * it, so 0.8 turns 50 into 40.
	 */
	double discountRate;
	/**
	 * All three are set to zero and recomputed on every member box change, so each holds only the
	 * latest split.
	 */
	double walletPayAmount;
	double cardPayAmount;
	double bankPayAmount;
	double cardDeducted;
	double bankDeducted;
	DecimalFormat priceFormat = new DecimalFormat("0.##");

	OrderBottomView bottomView;
	/**
	 * Taken from bottomView once in onCreate; only state 4 in updateOrderStatus sets its
	 * background and listener.
	 */
	Button notifyButton;
	CheckBox cashBox;
	CheckBox alipayBox;
	CheckBox wechatBox;
	/**
	 * balanceBox pays from walletBalance, cardBox from cardBalance after discountRate, and bankBox
	 * from bankBalance; only these three boxes run onCheckedChanged.
	 */
	CheckBox balanceBox;
	CheckBox cardBox;
	CheckBox bankBox;
	LinearLayout cashLayout;
	LinearLayout balanceLayout;
	LinearLayout cardLayout;
	TextView balanceText;
	TextView discountText;
	TextView bankBalanceText;
	TextView discountRateText;

	private AppTitle titleBar;
	private TextView orderNoText;
	private TextView stateText;
	private TextView timeText;
	private TextView shopNameText;
	private TextView shopAddressText;
	private TextView userNameText;
	private TextView userAddressText;
	private TextView remarkText;
	private TextView totalText;
	private TextView payTypeText;
	private LinearLayout priceLayout;
	private LinearLayout couponLayout;
	private LinearLayout payLayout;

	// WeChat pay: PrepayTask fills prepayResult and signLog.
	final StringBuffer signLog = new StringBuffer();
	Map<String, String> prepayResult;
	/**
	 * Null until buildPayRequest runs; startWechatPay sends whatever it holds.
	 */
	private PayReq payRequest;
	private IWXAPI wxApi;

	/**
	 * Views are looked up before the listeners are set and before loadOrder, because the request
	 * handlers and onCheckedChanged write to them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_already_order);
		ActivityStack.getInstance().addActivity(this);
		prefs = getSharedPreferences("config", MODE_PRIVATE);
		wxApi = WXAPIFactory.createWXAPI(this, null);

		titleBar = (AppTitle) findViewById(R.id.activity_title);
		titleBar.setBackListener(this);
		titleBar.setTitle("订单详情");
		orderNoText = (TextView) findViewById(R.id.order_num);
		stateText = (TextView) findViewById(R.id.order_state);
		timeText = (TextView) findViewById(R.id.order_time);
		shopNameText = (TextView) findViewById(R.id.shop_name);
		shopAddressText = (TextView) findViewById(R.id.shop_address);
		userNameText = (TextView) findViewById(R.id.user_name);
		userAddressText = (TextView) findViewById(R.id.address);
		remarkText = (TextView) findViewById(R.id.remark);
		priceLayout = (LinearLayout) findViewById(R.id.price_list);
		totalText = (TextView) findViewById(R.id.price_total);
		payTypeText = (TextView) findViewById(R.id.pay_type);
		payLayout = (LinearLayout) findViewById(R.id.pay_item_layout);
		couponLayout = (LinearLayout) findViewById(R.id.voucher_layout);
		cashLayout = (LinearLayout) findViewById(R.id.fanxian_layout);
		balanceBox = (CheckBox) findViewById(R.id.cash_checkbox);
		balanceText = (TextView) findViewById(R.id.cash_textview);
		balanceLayout = (LinearLayout) findViewById(R.id.zhekou_layout);
		cardBox = (CheckBox) findViewById(R.id.shop_discount_checkbox);
		discountText = (TextView) findViewById(R.id.discouunt_textview);
		discountRateText = (TextView) findViewById(R.id.discount_text);
		cardLayout = (LinearLayout) findViewById(R.id.guanfang_layout);
		bankBox = (CheckBox) findViewById(R.id.official_checkbox);
		bankBalanceText = (TextView) findViewById(R.id.official_textview);
		alipayBox = (CheckBox) findViewById(R.id.alipay_checkbox);
		wechatBox = (CheckBox) findViewById(R.id.weixin_checkbox);
		cashBox = (CheckBox) findViewById(R.id.cash);
		bottomView = (OrderBottomView) findViewById(R.id.order_buttom_view);
		notifyButton = bottomView.getNotifyBtn();

		// Only the three member boxes are wired here, so the cash, Alipay and WeChat boxes never
		// change payableAmount.
		balanceBox.setOnCheckedChangeListener(this);
		cardBox.setOnCheckedChangeListener(this);
		bankBox.setOnCheckedChangeListener(this);

		// A push carries the whole order, the order lists only its id.
		if (getIntent().getBooleanExtra("isPush", false)) {
			// When isPush is true, the "order" extra must hold an Order or this line throws; only
			// its user order id is kept.
			orderId = ((Order) getIntent().getSerializableExtra("order")).getUserOrderId();
		} else {
			orderId = getIntent().getStringExtra("orderId");
		}
		// Called last, so every view the replies write to has already been found.
		loadOrder();
	}

	/**
	 * Asks for the order, the user's coupons and the member accounts usable for it. The replies
	 * may come in any order; each handler redraws what it fills.
	 */
	private void loadOrder() {
		String userId = prefs.getString("userid", "");
		String url = ServerConfig.baseUrl + "order/showUserOrder.do?";
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("orderId", orderId);
		MyApplication.getCache().post(this, url, params, new OrderDetailHandler(this));

		// params is rebuilt for each request, so no key from an earlier request is carried into
		// the next one.
		url = ServerConfig.baseUrl + "user/getUserCoupon.do?";
		params = new AjaxParams();
		params.put("userId", userId);
		params.put("orderId", orderId);
		params.put("flag", "1");
		params.put("state", "1");
		MyApplication.getCache().post(this, url, params, new CouponListHandler(this));

		url = ServerConfig.baseUrl + "activit/getMemberAccountByKXY.do?";
		params = new AjaxParams();
		params.put("userId", userId);
		params.put("orderId", orderId);
		MyApplication.getCache().post(this, url, params, new MemberAccountHandler(this));
	}

	/**
	 * Shows the order's texts and one row per price item.
	 */
	final void showPriceItems(int state) {
		orderNoText.setText("订单编号：" + userOrderNo);
		// The bounds check keeps a code outside 0..9, such as -1 or 10, from throwing; the old
		// state text then stays, and code 8 shows an empty label.
		if (state >= 0 && state < STATE_NAMES.length) {
			stateText.setText(STATE_NAMES[state]);
		}
		timeText.setText("下单时间：" + orderDate);
		shopNameText.setText(merchantName);
		shopAddressText.setText(merchantAddress);
		userNameText.setText(userName);
		userAddressText.setText(userAddress);
		remarkText.setText("备注：" + remark);
		payTypeText.setText(paymentText);
		// Cleared first, so a second call does not add the rows twice.
		priceLayout.removeAllViews();
		for (PriceItem item : priceItems) {
			TextView row = new TextView(this);
			row.setText(item.getName() + " ×" + item.getNum() + "    " + item.getPrice() + "元");
			priceLayout.addView(row);
		}
		// Double.toString prints totalAmount, so a total of 30 shows as "合计：30.0元".
		totalText.setText("合计：" + totalAmount + "元");
	}

	/**
	 * Sets the bottom bar for the order state: 0 to 2 may still be cancelled, 3 waits for payment,
	 * 4 is paid (the shop can be reminded 48 hours after the order date), 5 waits for receipt and 6
	 * for the evaluation. Other states offer nothing.
	 */
	final void updateOrderStatus(int state) {
		payLayout.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
		// The bar is shown first for every state, and the default branch hides it again.
		bottomView.setVisibility(View.VISIBLE);
		bottomView.setLayoutGone(state != 3);
		switch (state) {
		case 0:
		case 1:
		case 2:
			bottomView.updateButtons(true, "", "取消订单");
			bottomView.getOKBtn().setOnClickListener(new CancelOrderClickListener(this));
			break;
		case 3:
			// showCoupons runs before the button text is set because it resets payableAmount to
			// totalAmount; with a total of 30.0 the button reads "还需支付30.0".
			showCoupons();
			bottomView.getPayView().setText("订单金额" + totalAmount + "元");
			bottomView.updateButtons(true, "", "还需支付" + payableAmount);
			bottomView.getOKBtn().setOnClickListener(new PayClickListener(this));
			break;
		case 4:
			bottomView.updateButtons(false, "", "提醒商家送衣");
			// deadlineMillis is the order date plus two days, nowMillis the current time.
			if (deadlineMillis - nowMillis > 0) {
				// While deadlineMillis - nowMillis is positive, the button is grey and gets the
				// tip listener; at zero or below it gets the real reminder listener.
				notifyButton.setBackgroundResource(R.drawable.notify_gray);
				notifyButton.setOnClickListener(new RemindTipClickListener(this));
			} else {
				notifyButton.setBackgroundResource(R.drawable.bg_ok_oeder);
				notifyButton.setOnClickListener(new RemindClickListener(this));
			}
			break;
		case 5:
			bottomView.updateButtons(true, "", "确认收货");
			bottomView.getOKBtn().setOnClickListener(new ReceiveClickListener(this));
			break;
		case 6:
			bottomView.updateButtons(true, "", "评价订单");
			bottomView.getOKBtn().setOnClickListener(new EvaluateClickListener(this));
			break;
		default:
			bottomView.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Puts one box per coupon, whose view id is its index in couponList, and starts the payment
	 * over with no coupon and no method chosen.
	 */
	private void showCoupons() {
		couponLayout.removeAllViews();
		for (int i = 0; i < couponList.size(); i++) {
			CheckBox box = new CheckBox(this);
			// removeAllViews above drops the old boxes first, so the index ids 0..n-1 are never
			// shared by two live boxes in this layout.
			box.setId(i);
			box.setText(couponList.get(i).getLevel() + "元优惠券");
			box.setOnCheckedChangeListener(new CouponCheckListener(this, box));
			couponLayout.addView(box);
		}
		// The coupon is cleared before resetPaymentBoxes, so any onCheckedChanged that unchecking
		// fires already sees no coupon.
		selectedCouponIndex = -1;
		selectedCouponValue = 0.0;
		usedCouponAmount = 0.0;
		hasCoupon = false;
		resetPaymentBoxes();
		// Set explicitly because resetPaymentBoxes fires onCheckedChanged only for boxes that were
		// checked; with none checked, nothing else would reset payableAmount.
		payableAmount = totalAmount;
	}

	/**
	 * A member box changed: the discount card first applies its rate, then each checked card pays
	 * what its balance allows, and payableAmount is what is left after the coupon.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Example: a total of 100 and a coupon of 10 give a rest of 90. With cardBox at rate 0.8
		// the rest becomes 72; a card balance of 50 pays 50 and leaves 22. With balanceBox and a
		// wallet of 30, the wallet pays 22 and bankBox pays 0, so the button shows 0.0.
		double rest = totalAmount - usedCouponAmount;
		walletPayAmount = 0.0;
		cardPayAmount = 0.0;
		bankPayAmount = 0.0;
		// The card is always read first and alone applies discountRate, so the wallet and bank pay
		// from the discounted rest, whichever box was clicked.
		if (cardBox.isChecked()) {
			rest = rest * discountRate;
			cardPayAmount = Math.min(cardBalance, rest);
			rest = rest - cardPayAmount;
		}
		if (balanceBox.isChecked()) {
			walletPayAmount = Math.min(walletBalance, rest);
			rest = rest - walletPayAmount;
		}
		if (bankBox.isChecked()) {
			bankPayAmount = Math.min(bankBalance, rest);
			rest = rest - bankPayAmount;
		}
		// The rest goes as a string through AppUtils.roundToScale at scale 2, then back to a
		// double, before it is shown and charged.
		payableAmount = Double.valueOf(AppUtils.roundToScale("" + rest, 2));
		bottomView.updateButtons(true, "", "还需支付" + payableAmount);
	}

	/**
	 * Unchecking a member box that was checked fires onCheckedChanged; the other three boxes have
	 * no listener in this class.
	 */
	final void resetPaymentBoxes() {
		cashBox.setChecked(false);
		alipayBox.setChecked(false);
		wechatBox.setChecked(false);
		balanceBox.setChecked(false);
		cardBox.setChecked(false);
		bankBox.setChecked(false);
	}

	final void sendRefreshBroadcast() {
		Intent intent = new Intent();
		intent.setAction("action.refreshOrder");
		sendBroadcast(intent);
	}

	/**
	 * WeChat's unified order request for the amount still to pay, as XML. The merchant's app id,
	 * merchant id and key are not in the code, so they stay empty.
	 */
	final String buildPrepayXml() {
		// A TreeMap keeps the keys in ascending order, and both the signature and the XML follow
		// that order.
		Map<String, String> params = new TreeMap<String, String>();
		params.put("appid", "");
		params.put("body", userOrderNo);
		params.put("mch_id", "");
		params.put("nonce_str", nonce());
		params.put("notify_url", ServerConfig.baseUrl + "user/payInfo.do");
		params.put("out_trade_no", orderId);
		params.put("spbill_create_ip", "127.0.0.1");
		// A whole number of hundredths. Math.round is used instead of a cast because 19.99 * 100
		// is 1998.9999999999998 as a double, and a cast would give 1998 instead of 1999.
		params.put("total_fee", String.valueOf(Math.round(payableAmount * 100)));
		params.put("trade_type", "APP");
		// The map is signed before "sign" is put in, so the signature never covers itself; the
		// TreeMap then places sign between out_trade_no and spbill_create_ip.
		params.put("sign", signWechat(params));
		StringBuilder xml = new StringBuilder("<xml>");
		for (Map.Entry<String, String> entry : params.entrySet()) {
			xml.append("<").append(entry.getKey()).append(">").append(entry.getValue())
					.append("</").append(entry.getKey()).append(">");
		}
		return xml.append("</xml>").toString();
	}

	/**
	 * Reads WeChat's XML reply into a map of its element names and texts. A reply that is not XML
	 * gives the entries read before the error.
	 */
	final Map<String, String> parsePayResult(String content) {
		Map<String, String> xml = new HashMap<String, String>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(content));
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				// The root element is skipped. nextText reads an element's text and leaves the
				// parser on its end tag, and an element with child elements makes it throw.
				// Example: <xml><return_code>SUCCESS</return_code></xml> gives
				// {return_code=SUCCESS}; a repeated name keeps its last text.
				if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
					xml.put(parser.getName(), parser.nextText());
				}
				event = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return xml;
	}

	/**
	 * Builds the pay request for the prepay id in prepayResult.
	 */
	final void buildPayRequest() {
		payRequest = new PayReq();
		payRequest.appId = "";
		payRequest.partnerId = "";
		// prepayResult must be set first. A reply without prepay_id leaves prepayId null, which
		// StringBuilder writes into the signed text as "null".
		payRequest.prepayId = prepayResult.get("prepay_id");
		payRequest.packageValue = "Sign=WXPay";
		// Each call takes a new nonce and a timestamp in seconds, so every call produces a
		// different sign.
		payRequest.nonceStr = nonce();
		payRequest.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		// This second signature uses other key names (noncestr, partnerid, prepayid, package,
		// timestamp) than the prepay request does.
		Map<String, String> params = new TreeMap<String, String>();
		params.put("appid", payRequest.appId);
		params.put("noncestr", payRequest.nonceStr);
		params.put("package", payRequest.packageValue);
		params.put("partnerid", payRequest.partnerId);
		params.put("prepayid", payRequest.prepayId);
		params.put("timestamp", payRequest.timeStamp);
		payRequest.sign = signWechat(params);
		signLog.append("sign\n" + payRequest.sign + "\n\n");
	}

	/**
	 * Hands the pay request to WeChat. Its answer comes to WXPayEntryActivity.
	 */
	final void startWechatPay() {
		// Meaningful only after buildPayRequest, since payRequest is null until then.
		wxApi.registerApp("");
		wxApi.sendReq(payRequest);
	}

	private String nonce() {
		// The mask clears the sign bit so the decimal text never starts with '-': for example, -5
		// becomes 9223372036854775803.
		return String.valueOf(new Random().nextLong() & Long.MAX_VALUE);
	}

	/**
	 * WeChat's MD5 signature: the sorted params as k=v&..., then the key, upper-case hex.
	 */
	private String signWechat(Map<String, String> params) {
		StringBuilder content = new StringBuilder();
		// Pairs are joined in the map's own order, which is sorted only because callers pass a
		// TreeMap; every pair ends with '&', so the last pair runs straight into the key part.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			content.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
		}
		content.append("key=");
		try {
			// MD5 over the UTF-8 bytes gives 16 bytes, that is 32 upper-case hex digits; %02X
			// prints a negative byte as its unsigned value, so -1 becomes "FF".
			byte[] digest = MessageDigest.getInstance("MD5").digest(content.toString().getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02X", b));
			}
			return hex.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
