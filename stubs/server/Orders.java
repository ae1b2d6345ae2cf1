/*
 * Stand-in for the app's server, which can't be had here: its orders. States as the app shows
 * them: 0 new, 1 placed, 2 accepted, 3 priced/unpaid, 4 paid, 5 delivering, 6 to evaluate,
 * 7 cancelled, 9 evaluated. The user places, cancels, pays, reminds, confirms receipt, evaluates
 * and deletes; the shop's steps (accept, price, deliver) come from tests through AppServer.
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
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.AppServer.Req;

final class Orders {

	static final class Order {
		int id, state, type, payment, attitude, quality, speed, reminders;
		String no, userId, shopId, date, address, username, comment = "", payDate;
		double price, originalPrice;
		boolean cashPending, deleted;
		final List<Object[]> items = new ArrayList<Object[]>();
	}

	static final Map<Integer, Order> ORDERS = new LinkedHashMap<Integer, Order>();
	/** userId -> orders the shop changed since the app last asked (order/userTimer.do). */
	static final Map<String, Set<Integer>> CHANGED = new HashMap<String, Set<Integer>>();

	static void reset() {
		ORDERS.clear();
		CHANGED.clear();
	}

	static void routes() {
		AppServer.route("order/addUserOrder.do", Orders::add);
		AppServer.route("order/userUodateState.do", Orders::updateState);
		AppServer.route("order/showUserOrder.do", Orders::show);
		AppServer.route("order/cancellationByUser.do", Orders::cancel);
		AppServer.route("order/sendRemind.do", Orders::remind);
		AppServer.route("order/userTimer.do", Orders::changed);
		AppServer.route("comment/addComment.do", Orders::evaluate);
		AppServer.route("user/payByCash.do", Orders::payByCash);
	}

	static Order order(String id) {
		try {
			return ORDERS.get(Integer.valueOf(id.trim()));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** The order when it is this user's and not deleted, else null. */
	static Order own(Req r, String idKey) {
		Order o = order(r.get(idKey));
		return o == null || o.deleted || !o.userId.equals(r.get("userId")) ? null : o;
	}

	static int countForShop(String shopId) {
		int n = 0;
		for (Order o : ORDERS.values()) {
			n += o.shopId.equals(shopId) ? 1 : 0;
		}
		return n;
	}

	static int state(String id) {
		Order o = order(id);
		return o == null || o.deleted ? -1 : o.state;
	}

	/** A step on the shop's side; the app learns of it through order/userTimer.do. */
	static void setState(String id, int state) {
		Order o = order(id);
		if (o == null) {
			throw new IllegalArgumentException("no order " + id);
		}
		o.state = state;
		if (!CHANGED.containsKey(o.userId)) {
			CHANGED.put(o.userId, new LinkedHashSet<Integer>());
		}
		CHANGED.get(o.userId).add(o.id);
	}

	/** The shop weighs the clothes: one more item, the new total, and the order is unpaid (3). */
	static void price(String id, String name, double unitPrice, int num) {
		Order o = order(id);
		if (o == null) {
			throw new IllegalArgumentException("no order " + id);
		}
		o.items.add(new Object[] { name, unitPrice, num });
		o.originalPrice = money(o.originalPrice + unitPrice * num);
		o.price = o.originalPrice;
		setState(id, 3);
	}

	static void markPaid(Order o, int paidWith) {
		o.state = 4;
		o.payment = paidWith;
		o.payDate = AppServer.now();
		o.cashPending = false;
	}

	/** An order as every reply gives it (list records, detail, userTimer). */
	static JSONObject json(Order o) {
		Catalog.Shop s = Catalog.shop(o.shopId);
		JSONArray items = new JSONArray();
		for (int i = 0; i < o.items.size(); i++) {
			Object[] it = o.items.get(i);
			double unit = (Double) it[1];
			items.add(obj("orderitemId", o.id + "-" + (i + 1), "name", it[0], "price", unit, "num", it[2],
					"itemDiscount", 1.0, "discountPrice", String.valueOf(unit)));
		}
		return obj("userOrderId", String.valueOf(o.id), "userOrderNo", o.no, "userId", o.userId, "orderDate", o.date,
				"orderState", o.state, "orderType", o.type, "mainTypeId", o.type, "shopId", o.shopId, "shopName",
				s.name, "mName", s.name, "mAddress", s.address, "price", o.price, "originalPrice", o.originalPrice,
				"discount", 1.0, "expeditedFee", 0.0, "payment", o.payment, "payDate", o.payDate, "remark", "",
				"uAddress", o.address, "username", o.username, "pl_content", o.comment, "service_attitude_level",
				o.attitude, "service_quality_level", o.quality, "service_speed_level", o.speed, "items", items);
	}

	/** A new order (state 0) at the user's default address; ret -2 when there is none. */
	static Object add(Req r) {
		Catalog.Shop s = Catalog.shop(r.get("shopId"));
		if (Users.user(r.get("userId")) == null || s == null) {
			return fail("参数不正确");
		}
		Users.Address a = Users.defaultAddress(r.get("userId"));
		if (a == null) {
			return ret("-2", "msg", "请设置默认地址");
		}
		Order o = new Order();
		o.id = ORDERS.size() + 1;
		o.userId = r.get("userId");
		o.shopId = s.id;
		o.type = r.i("orderType", 0);
		o.date = AppServer.now();
		o.no = o.date.replaceAll("\\D", "").substring(0, 8) + String.format("%04d", o.id);
		o.address = a.province + a.city + a.district + a.content;
		o.username = a.username;
		ORDERS.put(o.id, o);
		return ok("data", obj("userOrderId", String.valueOf(o.id), "userOrderNo", o.no, "orderDate", o.date));
	}

	/**
	 * The user's steps: 1 places a new order, 4 (after user/payByCash.do) pays it in cash, 6
	 * confirms receipt of a delivered one. Anything else is refused with ret "-1".
	 */
	static Object updateState(Req r) {
		Order o = own(r, "orderId");
		int to = r.i("state", -1);
		if (o == null) {
			return fail("订单不存在");
		}
		if (to == 1 && o.state == 0 || to == 6 && o.state == 5) {
			o.state = to;
		} else if (to == 4 && o.state == 3 && o.cashPending) {
			markPaid(o, 0);
		} else {
			return fail("订单状态不正确");
		}
		return ok();
	}

	/**
	 * With orderId: that order, data [order]. With userOrderId: deletes it (new, cancelled or
	 * evaluated orders only), as OrderDeleteDialog posts here. Otherwise the user's orders, newest
	 * first, data {"records": [...]} or null when there are none. The code goes under "ret" and "".
	 */
	static Object show(Req r) {
		if (r.has("orderId")) {
			Order o = own(r, "orderId");
			if (o == null) {
				return obj("ret", "-1", "", "-1", "data", "");
			}
			JSONArray data = new JSONArray();
			data.add(json(o));
			return obj("ret", "0", "", "0", "data", data);
		}
		if (r.has("userOrderId")) {
			Order o = own(r, "userOrderId");
			if (o == null || o.state != 0 && o.state != 7 && o.state != 9) {
				return obj("ret", "-1", "", "-1", "msg", "订单进行中，不能删除");
			}
			o.deleted = true;
			return obj("ret", "0", "", "0");
		}
		List<Order> mine = new ArrayList<Order>();
		for (Order o : ORDERS.values()) {
			if (!o.deleted && o.userId.equals(r.get("userId"))) {
				mine.add(0, o);
			}
		}
		if (r.get("isPage").equals("1")) {
			int size = Math.max(1, r.i("countOnEachPage", 10)), from = (Math.max(1, r.i("pageIndex", 1)) - 1) * size;
			mine = mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()));
		}
		if (mine.isEmpty()) {
			return obj("ret", "0", "", "0", "data", null);
		}
		JSONArray records = new JSONArray();
		for (Order o : mine) {
			records.add(json(o));
		}
		return obj("ret", "0", "", "0", "data", obj("records", records, "total", records.size()));
	}

	/** Cancels an order not yet paid; ret "-7" once it is paid or cancelled. */
	static Object cancel(Req r) {
		Order o = own(r, "orderId");
		if (o == null) {
			return fail("订单不存在");
		}
		if (o.state > 3) {
			return ret("-7", "msg", "订单已支付或已取消");
		}
		o.state = 7;
		return ok();
	}

	/** Reminds the shop to bring a paid order back. */
	static Object remind(Req r) {
		Order o = own(r, "orderId");
		if (o == null || o.state != 4) {
			return fail("订单状态不正确");
		}
		o.reminders++;
		return ok();
	}

	/** The orders the shop changed since the last call, data [order]; the code also under "". */
	static Object changed(Req r) {
		JSONArray data = new JSONArray();
		Set<Integer> ids = CHANGED.remove(r.get("userId"));
		for (int id : ids == null ? new LinkedHashSet<Integer>() : ids) {
			if (!ORDERS.get(id).deleted) {
				data.add(json(ORDERS.get(id)));
			}
		}
		return obj("ret", "0", "", "0", "data", data);
	}

	/** Evaluates a received order (6 to 9); the comment joins the shop's reviews. */
	static Object evaluate(Req r) {
		Order o = own(r, "orderId");
		if (o == null || o.state != 6) {
			return fail("订单状态不正确");
		}
		o.state = 9;
		o.comment = r.get("pl_content");
		o.attitude = r.i("service_attitude_level", 0);
		o.quality = r.i("service_quality_level", 0);
		o.speed = r.i("service_speed_level", 0);
		Users.User u = Users.user(o.userId);
		Catalog.review(Catalog.shop(o.shopId), u.nick, u.pic, AppServer.now(), o.comment, r.d("starLevel", 5));
		return ok();
	}

	/** Cash on delivery: checks the amount; the app then posts state 4 for the order. */
	static Object payByCash(Req r) {
		Order o = own(r, "orderId");
		if (o == null) {
			return fail("订单不存在");
		}
		if (o.state != 3) {
			return ret("-7", "msg", "订单已支付或已取消");
		}
		if (Math.abs(r.d("cash", -1) - o.price) > 0.01) {
			return ret("-5", "msg", "价格已被修改");
		}
		o.cashPending = true;
		return ok();
	}
}
