/*
 * Stand-in for the app's server, which can't be had here: its money. Member accounts (flag/type 1
 * a shop's cash-back card, 2 a shop's discount card, 8 the app's own account), recharge records,
 * exchange codes, online payments (announced by user/payInfo.do, confirmed only by Alipay's
 * notification user/alipay.do or a test's AppServer.confirmPayment) and payment from balances.
 */
package server;

import static server.AppServer.fail;
import static server.AppServer.money;
import static server.AppServer.obj;
import static server.AppServer.ok;
import static server.AppServer.ret;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.AppServer.Req;

final class Wallet {

	static final class Account {
		String id, userId, shopId;
		int type;
		double amount, discount = 1;
	}

	/** A recharge: flag 1/2 a shop offer, 8 online on the app's account, 17 an exchange code. */
	static final class Record {
		String userId, shopId, activitId, date;
		int flag;
		double pay, extra, discount;
	}

	/** An online payment the app announced; its fields are the app's comma-separated payInfo. */
	static final class Payment {
		String id;
		String[] info;
		double amount;
		boolean done;
	}

	static final List<Account> ACCOUNTS = new ArrayList<Account>();
	static final List<Record> RECORDS = new ArrayList<Record>();
	static final Map<String, Payment> PAYMENTS = new LinkedHashMap<String, Payment>();
	static final Map<String, Double> CODES = new HashMap<String, Double>();
	static final Set<String> USED_CODES = new HashSet<String>();
	static String lastPayId;
	static int ids;

	static {
		reset();
	}

	static void reset() {
		ACCOUNTS.clear();
		RECORDS.clear();
		PAYMENTS.clear();
		CODES.clear();
		USED_CODES.clear();
		CODES.put("KXY100", 100.0);
		CODES.put("KXY50", 50.0);
		lastPayId = null;
		ids = 0;
	}

	static void routes() {
		AppServer.route("activit/getMemberAccountByKXY.do", Wallet::accounts);
		AppServer.route("activit/getMemberAccountInfoList.do", Wallet::memberships);
		AppServer.route("activit/getRechargeRecordByKXY.do", Wallet::kxyRecords);
		AppServer.route("activit/userRechargeByKxy.do", Wallet::redeem);
		AppServer.route("activit/getPromptByKxy.do", r -> ok("data", Catalog.values("在线充值与兑换码充值只能选择一种")));
		AppServer.route("activit/getUserRechargeRecordsList.do", Wallet::shopRecords);
		AppServer.route("activit/orderPayByMemberAccount.do", Wallet::payByBalance);
		AppServer.route("user/payInfo.do", Wallet::payInfo);
		AppServer.route("user/alipay.do", Wallet::alipayNotify);
	}

	/** The user's account of this type (at this shop; null shop for the app's own), made if asked. */
	static Account account(String userId, String shopId, int type, boolean create) {
		for (Account a : ACCOUNTS) {
			if (a.userId.equals(userId) && a.type == type && (shopId == null ? a.shopId == null : shopId.equals(a.shopId))) {
				return a;
			}
		}
		if (!create) {
			return null;
		}
		Account a = new Account();
		a.id = "M" + (++ids);
		a.userId = userId;
		a.shopId = shopId;
		a.type = type;
		ACCOUNTS.add(a);
		return a;
	}

	/** The account with this id when it is the user's, else null. */
	static Account account(String userId, String id) {
		for (Account a : ACCOUNTS) {
			if (a.id.equals(id) && a.userId.equals(userId)) {
				return a;
			}
		}
		return null;
	}

	static double kxyBalance(String userId) {
		Account a = account(userId, null, 8, false);
		return a == null ? 0 : a.amount;
	}

	private static void record(String userId, String shopId, int flag, double pay, double extra, double discount,
			String activitId) {
		Record r = new Record();
		r.userId = userId;
		r.shopId = shopId;
		r.flag = flag;
		r.pay = pay;
		r.extra = extra;
		r.discount = discount;
		r.activitId = activitId;
		r.date = AppServer.now();
		RECORDS.add(0, r);
	}

	/**
	 * Without shopId or orderId: the app's own account, data {member_account_Id, amount}, or ret
	 * "-1" when the user has none. With shopId, or the orderId of an order at a shop: every account
	 * the user can pay that shop with, data [{flag, member_account_Id, amount, discount}] (the order
	 * payment screen's shape).
	 */
	static Object accounts(Req r) {
		String userId = r.get("userId");
		Orders.Order o = Orders.order(r.get("orderId"));
		String shopId = r.has("shopId") ? r.get("shopId") : o != null && o.userId.equals(userId) ? o.shopId : null;
		if (shopId != null) {
			JSONArray data = new JSONArray();
			for (Account a : ACCOUNTS) {
				if (a.userId.equals(userId) && (a.type == 8 || shopId.equals(a.shopId))) {
					data.add(obj("flag", a.type, "member_account_Id", a.id, "amount", a.amount, "discount", a.discount));
				}
			}
			return ok("data", data);
		}
		Account a = account(userId, null, 8, false);
		if (a == null) {
			return ret("-1", "msg", "没有账户");
		}
		return ok("data", obj("member_account_Id", a.id, "amount", a.amount));
	}

	/** The shops where the user holds cards, with their balances; ret "-1" when none. */
	static Object memberships(Req r) {
		String userId = r.get("userId");
		Map<String, JSONArray> byShop = new LinkedHashMap<String, JSONArray>();
		double total = 0;
		for (Account a : ACCOUNTS) {
			if (a.userId.equals(userId) && a.shopId != null) {
				if (!byShop.containsKey(a.shopId)) {
					byShop.put(a.shopId, new JSONArray());
				}
				byShop.get(a.shopId).add(obj("account_type", a.type, "member_account_Id", a.id, "amount", a.amount,
						"discount", a.discount));
				total += a.amount;
			}
		}
		if (byShop.isEmpty()) {
			return ret("-1", "msg", "您还不是商家会员");
		}
		JSONArray records = new JSONArray();
		for (Map.Entry<String, JSONArray> e : byShop.entrySet()) {
			Catalog.Shop s = Catalog.shop(e.getKey());
			records.add(obj("shopId", s.id, "shop_name", s.name, "dz_content", s.address, "star_level", Catalog.stars(s),
					"shopPic", AppServer.img("shop_" + s.id), "userId", userId, "accounts", e.getValue()));
		}
		String last = "";
		for (Record c : RECORDS) {
			if (c.userId.equals(userId) && c.shopId != null) {
				last = c.date;
				break;
			}
		}
		return ok("lastRecharge", last, "totalAmount", String.valueOf(money(total)), "data", obj("records", records));
	}

	private static JSONObject json(Record c) {
		return obj("activitId", c.activitId, "flag", c.flag, "pay_amount", AppServer.num(c.pay), "extra_amount",
				AppServer.num(c.extra), "discount", c.discount, "shopId", c.shopId, "create_date", c.date);
	}

	/** Recharges of the app's own account, newest first. */
	static Object kxyRecords(Req r) {
		JSONArray data = new JSONArray();
		for (Record c : RECORDS) {
			if (c.userId.equals(r.get("userId")) && c.shopId == null) {
				data.add(json(c));
			}
		}
		return ok("data", data);
	}

	/** The user's recharges at one shop, newest first. */
	static Object shopRecords(Req r) {
		JSONArray data = new JSONArray();
		for (Record c : RECORDS) {
			if (c.userId.equals(r.get("userId")) && r.get("shopId").equals(c.shopId)) {
				data.add(json(c));
			}
		}
		return ok("data", data);
	}

	/** An exchange code, good once: data 9 credited, 11 already used, 12 unknown. */
	static Object redeem(Req r) {
		String userId = r.get("userId"), code = r.get("exchangeCode").trim();
		if (Users.user(userId) == null) {
			return fail("用户不存在");
		}
		if (!CODES.containsKey(code)) {
			return ok("data", 12);
		}
		if (!USED_CODES.add(code)) {
			return ok("data", 11);
		}
		account(userId, null, 8, true).amount += CODES.get(code);
		record(userId, null, 17, CODES.get(code), 0, 1, null);
		return ok("data", 9);
	}

	/**
	 * Announces an online payment and answers its payId; nothing is paid until it is confirmed.
	 * payInfo "1,orderId,couponId,payable,couponValue,total,shopId,userId,memberType,accountId,
	 * accountAmount,secondAccountId,secondAmount" pays an order (cards first, the rest online);
	 * "2,userId,shopId,activitId,flag" buys a shop's recharge offer; "3,userId,amount" recharges
	 * the app's own account.
	 */
	static Object payInfo(Req r) {
		String[] f = r.get("payInfo").split(",", -1);
		Payment p = new Payment();
		p.info = f;
		try {
			if (f[0].equals("1") && f.length == 13) {
				Orders.Order o = Orders.order(f[1]);
				if (o == null || !o.userId.equals(f[7])) {
					return fail("订单不存在");
				}
				if (o.state != 3) {
					return ret("-7", "msg", "订单已支付或已取消");
				}
				Users.User u = Users.user(o.userId);
				int couponId = (int) Double.parseDouble(f[2]);
				if (couponId >= 0 && !Users.usable(Users.coupon(u, couponId))) {
					return fail("优惠券不可用");
				}
				Account card = account(o.userId, f[9]), second = account(o.userId, f[11]);
				double cardAmount = f[10].isEmpty() ? 0 : Double.parseDouble(f[10]);
				double secondAmount = f[12].isEmpty() ? 0 : Double.parseDouble(f[12]);
				if (card == null && cardAmount > 0 || second == null && secondAmount > 0
						|| card != null && card.amount < cardAmount || second != null && second.amount < secondAmount) {
					return fail("余额不足");
				}
				double due = money(o.price * (card != null && card.type == 2 ? card.discount : 1));
				p.amount = Double.parseDouble(f[3]);
				if (p.amount + Double.parseDouble(f[4]) + cardAmount + secondAmount + 0.01 < due) {
					return ret("-5", "msg", "价格已被修改");
				}
			} else if (f[0].equals("2") && f.length == 5) {
				Catalog.Shop s = Catalog.shop(f[2]);
				Catalog.Offer offer = s == null ? null : Catalog.offer(s, f[3]);
				if (offer == null || Users.user(f[1]) == null) {
					return fail("没有这个活动");
				}
				p.amount = offer.pay;
			} else if (f[0].equals("3") && f.length == 3 && Users.user(f[1]) != null) {
				p.amount = money(Double.parseDouble(f[2]));
				if (p.amount <= 0) {
					return fail("充值金额不可小于0");
				}
			} else {
				return fail("参数不正确");
			}
		} catch (NumberFormatException e) {
			return fail("参数不正确");
		}
		p.id = "PAY" + System.currentTimeMillis() + (++ids);
		PAYMENTS.put(p.id, p);
		lastPayId = p.id;
		return ok("payId", p.id);
	}

	/** Alipay's asynchronous notification: the payId is the order body the app sent. */
	static Object alipayNotify(Req r) {
		String id = r.has("body") ? r.get("body") : r.has("payId") ? r.get("payId") : r.get("out_trade_no");
		String status = r.get("trade_status");
		boolean paid = (status.equals("TRADE_SUCCESS") || status.equals("TRADE_FINISHED")) && confirm(id);
		return paid ? "success" : "fail";
	}

	/** Applies a confirmed online payment once. */
	static boolean confirm(String payId) {
		Payment p = PAYMENTS.get(payId);
		if (p == null || p.done) {
			return false;
		}
		p.done = true;
		String[] f = p.info;
		if (f[0].equals("1")) {
			Orders.Order o = Orders.order(f[1]);
			if (o == null || o.state != 3) {
				return false;
			}
			int paidWith = 4;
			paidWith |= take(account(o.userId, f[9]), f[10]);
			paidWith |= take(account(o.userId, f[11]), f[12]);
			Users.Coupon c = Users.coupon(Users.user(o.userId), (int) Double.parseDouble(f[2]));
			if (c != null) {
				c.used = true;
			}
			Orders.markPaid(o, paidWith);
		} else if (f[0].equals("2")) {
			Catalog.Offer offer = Catalog.offer(Catalog.shop(f[2]), f[3]);
			Account a = account(f[1], f[2], offer.flag, true);
			a.amount = money(a.amount + offer.pay + (offer.flag == 1 ? offer.extra : 0));
			if (offer.flag == 2) {
				a.discount = offer.discount;
			}
			record(f[1], f[2], offer.flag, offer.pay, offer.extra, offer.discount, offer.id);
		} else {
			Account a = account(f[1], null, 8, true);
			a.amount = money(a.amount + p.amount);
			record(f[1], null, 8, p.amount, 0, 1, null);
		}
		return true;
	}

	/** Takes the amount (text) from the account; its type as a payment bit, 0 if nothing taken. */
	private static int take(Account a, String amount) {
		double v = amount.isEmpty() ? 0 : Math.min(Double.parseDouble(amount), a == null ? 0 : a.amount);
		if (a == null || v <= 0) {
			return 0;
		}
		a.amount = money(a.amount - v);
		return a.type;
	}

	/**
	 * Pays an order from the user's balances: the card memberAccountId first, then the account
	 * whose id comes under the key "" (for flag 8 the app's own account when none is named). A
	 * discount card (type 2) lowers the price; "coupon" is the value of a coupon the user holds.
	 * ret "-7" not payable now, "-5" the app's order_price is not the server's, "-1" not enough.
	 */
	static Object payByBalance(Req r) {
		String userId = r.get("userId");
		Orders.Order o = Orders.order(r.get("orderId"));
		if (o == null || !o.userId.equals(userId)) {
			return fail("订单不存在");
		}
		if (o.state != 3) {
			return ret("-7", "msg", "订单已支付或已取消");
		}
		Account main = account(userId, r.get("memberAccountId")), second = account(userId, r.get(""));
		if (main == null && second == null && r.i("flag", 0) == 8) {
			second = account(userId, null, 8, false);
		}
		double due = money(o.price * (main != null && main.type == 2 ? main.discount : 1));
		if (r.has("order_price") && Math.abs(r.d("order_price", due) - due) > 0.01) {
			return ret("-5", "msg", "价格已被修改");
		}
		Users.Coupon coupon = null;
		double couponValue = r.d("coupon", 0);
		if (couponValue > 0) {
			for (Users.Coupon c : Users.user(userId).coupons) {
				if (Users.usable(c) && c.amount == couponValue) {
					coupon = c;
				}
			}
			if (coupon == null) {
				return fail("优惠券不可用");
			}
		}
		double need = Math.max(0, money(due - couponValue));
		double have = (main == null ? 0 : main.amount) + (second == null ? 0 : second.amount);
		if (have + 0.001 < need) {
			return fail("余额不足");
		}
		int paidWith = 0;
		for (Account a : new Account[] { main, second }) {
			double v = a == null ? 0 : Math.min(a.amount, need);
			if (v > 0) {
				a.amount = money(a.amount - v);
				need = money(need - v);
				paidWith |= a.type;
			}
		}
		if (coupon != null) {
			coupon.used = true;
		}
		Orders.markPaid(o, paidWith);
		return ok();
	}
}
