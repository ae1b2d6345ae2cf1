/*
 * Stand-in for the app's server, which can't be had here: its users. Login by phone and SMS code
 * (the code is logged, not sent), token, profile and avatar, addresses, coupons, favourite shops
 * and feedback. The user id the app sends is the phone number.
 */
package server;

import static server.AppServer.fail;
import static server.AppServer.obj;
import static server.AppServer.ok;
import static server.AppServer.ret;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import server.AppServer.Req;

final class Users {

	static final class User {
		String phone, nick, pic, token, defaultAddress = "";
		int gender;
		boolean giftTaken;
		final List<Address> addresses = new ArrayList<Address>();
		final List<Coupon> coupons = new ArrayList<Coupon>();
		final Set<String> favourites = new LinkedHashSet<String>();
	}

	static final class Address {
		String id, province, city, district, content, username, lat, lng;
	}

	static final class Coupon {
		int id, amount;
		String issued, valid;
		boolean used;
	}

	/** A code is good for this long after it was sent, and for any number of logins. */
	static final long CODE_LIFE = 10 * 60 * 1000L;

	static final Map<String, User> USERS = new LinkedHashMap<String, User>();
	/** phone -> code, time sent, nick name asked for. */
	static final Map<String, Object[]> CODES = new HashMap<String, Object[]>();
	static final Map<String, String> TOKENS = new HashMap<String, String>();
	static final List<String> FEEDBACK = new ArrayList<String>();
	static final Random RANDOM = new Random();
	static int ids;

	static void reset() {
		USERS.clear();
		CODES.clear();
		TOKENS.clear();
		FEEDBACK.clear();
		ids = 0;
	}

	static void routes() {
		AppServer.route("user/sendShortMessage.do", Users::sendCode);
		AppServer.route("user/regist.do", Users::login);
		AppServer.route("app/getTokenByUserId.do", Users::token);
		AppServer.route("user/getUserInfo.do", Users::info);
		AppServer.route("user/updateUserInfo.do", Users::updateInfo);
		AppServer.route("user/updateName.do", Users::updateName);
		AppServer.route("file/updateImageByUser.do", Users::avatar);
		AppServer.route("address/getUserAddresslist.do", Users::addresses);
		AppServer.route("address/addAdd.do", Users::addAddress);
		AppServer.route("address/updateAddress.do", Users::updateAddress);
		AppServer.route("address/deleteAddress.do", Users::deleteAddress);
		AppServer.route("user/setDefaultDZ.do", Users::setDefault);
		AppServer.route("user/addCouponByRandom.do", Users::newUserCoupons);
		AppServer.route("user/getUserCoupon.do", Users::coupons);
		AppServer.route("leave/addUserLeave.do", Users::feedback);
		AppServer.route("userSC/addSc.do", Users::addFavourite);
		AppServer.route("userSC/deleteScByUser.do", Users::removeFavourite);
		AppServer.route("userSC/ifSC.do", Users::isFavourite);
		AppServer.route("userSC/scListNew.do", Users::favourites);
	}

	static User user(String id) {
		return USERS.get(id);
	}

	static String smsCode(String phone) {
		Object[] c = CODES.get(phone);
		return c == null ? null : (String) c[0];
	}

	/** A new 4-digit code for the phone (the app reads 4 digits from the SMS). */
	static Object sendCode(Req r) {
		String phone = r.get("mobile");
		if (!phone.matches("\\d{11}")) {
			return fail("手机号码不正确");
		}
		String code = String.valueOf(1000 + RANDOM.nextInt(9000));
		CODES.put(phone, new Object[] { code, System.currentTimeMillis(), r.get("nick_name") });
		System.out.println("SMS to " + phone + ": " + code);
		return ok();
	}

	/**
	 * Checks phone + code and creates the user on the first login. A refusal is ret "-1" with data
	 * {"msg"}, as LoginCallBack reads it. if_coupon is 1 until the new-user coupons are taken.
	 */
	static Object login(Req r) {
		String phone = r.get("mobile");
		Object[] c = CODES.get(phone);
		if (c == null || !c[0].equals(r.get("password").trim())
				|| System.currentTimeMillis() - (Long) c[1] > CODE_LIFE) {
			return ret("-1", "data", obj("msg", "验证码错误"));
		}
		User u = USERS.get(phone);
		if (u == null) {
			u = new User();
			u.phone = phone;
			u.nick = ((String) c[2]).isEmpty() ? "快洗衣用户" : (String) c[2];
			u.gender = r.i("gender", 1);
			USERS.put(phone, u);
		}
		return ok("data", obj("data", obj("alipayAccount", "", "addressId", u.defaultAddress, "list", addressJson(u),
				"if_coupon", u.giftTaken ? 0 : 1)));
	}

	/** The reply puts its code under the key "" (TokenCallBack reads it there). */
	static Object token(Req r) {
		String token = TOKENS.get(r.get("userId"));
		if (token == null) {
			token = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
			TOKENS.put(r.get("userId"), token);
		}
		return obj("", "0", "ret", "0", "token", token);
	}

	/**
	 * The code goes under "ret" and "", the avatar under "userPic" and "" (the app reads both);
	 * orderNum counts the user's orders that are not deleted.
	 */
	static Object info(Req r) {
		User u = user(r.get("userId"));
		if (u == null) {
			return obj("ret", "-1", "", "-1", "msg", "用户不存在");
		}
		int orders = 0;
		for (Orders.Order o : Orders.ORDERS.values()) {
			orders += o.userId.equals(u.phone) && !o.deleted ? 1 : 0;
		}
		return obj("ret", "0", "", "0", "data", obj("userId", u.phone, "phone", u.phone, "nickName", u.nick, "gender",
				u.gender, "userPic", u.pic, "", u.pic, "orderNum", orders));
	}

	static Object updateInfo(Req r) {
		User u = user(r.get("userId"));
		if (u == null) {
			return fail("用户不存在");
		}
		if (r.has("nickName")) {
			u.nick = r.get("nickName");
		}
		u.gender = r.i("gender", u.gender);
		return ok();
	}

	static Object updateName(Req r) {
		User u = user(r.get("userId"));
		if (u == null || !r.has("nick_name")) {
			return fail("参数不正确");
		}
		u.nick = r.get("nick_name");
		return ok();
	}

	/** Keeps the uploaded picture (field "filename") and makes it the user's avatar. */
	static Object avatar(Req r) {
		User u = user(r.get("userId"));
		byte[] data = r.files.get("filename");
		if (u == null || data == null || data.length == 0) {
			return fail("上传失败");
		}
		u.pic = AppServer.upload(data, r.fileNames.get("filename"));
		return ok("data", u.pic);
	}

	// ---- addresses ----

	static JSONArray addressJson(User u) {
		JSONArray a = new JSONArray();
		for (Address d : u.addresses) {
			a.add(obj("dzId", d.id, "provinceName", d.province, "cityName", d.city, "districtName", d.district,
					"dzContent", d.content, "username", d.username, "longitude", d.lng, "latitude", d.lat));
		}
		return a;
	}

	static Address address(User u, String id) {
		for (Address d : u.addresses) {
			if (d.id.equals(id)) {
				return d;
			}
		}
		return null;
	}

	/** The user's default address (the one picked last), or null. */
	static Address defaultAddress(String userId) {
		User u = user(userId);
		return u == null ? null : address(u, u.defaultAddress);
	}

	static Object addresses(Req r) {
		User u = user(r.get("userId"));
		return ok("data", u == null ? new JSONArray() : addressJson(u));
	}

	private static void fill(Address d, Req r) {
		d.province = r.get("province");
		d.city = r.get("city");
		d.district = r.get("district");
		d.content = r.get("dzContent");
		d.username = r.get("username");
		d.lat = r.get("latitude");
		d.lng = r.get("longitude");
	}

	/** Adds an address and makes it the default; replies with the list, the new one last. */
	static Object addAddress(Req r) {
		User u = user(r.get("userId"));
		if (u == null || !r.has("dzContent")) {
			return fail("参数不正确");
		}
		Address d = new Address();
		d.id = String.valueOf(++ids);
		fill(d, r);
		u.addresses.add(d);
		u.defaultAddress = d.id;
		return ok("data", obj("data", addressJson(u)));
	}

	/**
	 * The address id comes under the key "". The edit screen reads it from its extras under ""
	 * too, so it sends none: a request naming no address of the user is refused.
	 */
	static Object updateAddress(Req r) {
		User u = user(r.get("userId"));
		Address d = u == null ? null : address(u, r.get(""));
		if (d == null) {
			return fail("地址不存在");
		}
		fill(d, r);
		return ok();
	}

	/** The address id comes under the key "". */
	static Object deleteAddress(Req r) {
		User u = user(r.get("userId"));
		Address d = u == null ? null : address(u, r.get(""));
		if (d == null) {
			return fail("地址不存在");
		}
		u.addresses.remove(d);
		if (u.defaultAddress.equals(d.id)) {
			u.defaultAddress = "";
		}
		return ok();
	}

	/** The address id comes under the key "". */
	static Object setDefault(Req r) {
		User u = user(r.get("userId"));
		if (u == null || address(u, r.get("")) == null) {
			return fail("地址不存在");
		}
		u.defaultAddress = r.get("");
		return ok();
	}

	// ---- coupons ----

	static Coupon coupon(User u, int id) {
		for (Coupon c : u.coupons) {
			if (c.id == id) {
				return c;
			}
		}
		return null;
	}

	static boolean usable(Coupon c) {
		return c != null && !c.used && c.valid.compareTo(AppServer.today(0)) >= 0;
	}

	/** The new-user gift, once per user: 1 to 3 coupons; data.cash_coupon is how many. */
	static Object newUserCoupons(Req r) {
		User u = user(r.get("userId"));
		if (u == null) {
			return fail("用户不存在");
		}
		int count = 0;
		if (!u.giftTaken) {
			u.giftTaken = true;
			count = 1 + RANDOM.nextInt(3);
			int[] amounts = { 5, 10, 20 };
			for (int i = 0; i < count; i++) {
				Coupon c = new Coupon();
				c.id = ++ids;
				c.amount = amounts[RANDOM.nextInt(amounts.length)];
				c.issued = AppServer.today(0);
				c.valid = AppServer.today(30);
				u.coupons.add(c);
			}
		}
		return ok("data", obj("cash_coupon", count));
	}

	/** The user's unused coupons; avalible is 1 while one can still be used, 0 once expired. */
	static Object coupons(Req r) {
		User u = user(r.get("userId"));
		JSONArray data = new JSONArray();
		for (Coupon c : u == null ? new ArrayList<Coupon>() : u.coupons) {
			if (!c.used) {
				data.add(obj("c_Id", c.id, "cash_coupon", c.amount, "avalible", usable(c) ? 1 : 0, "modify_date",
						c.issued, "valid", c.valid, "coupon_pic_path", AppServer.img("coupon_" + c.amount)));
			}
		}
		return ok("data", data);
	}

	// ---- feedback ----

	/** ret -1: no user id; -2: no text. */
	static Object feedback(Req r) {
		if (!r.has("userId")) {
			return ret("-1", "msg", "用户名为空");
		}
		if (!r.has("leaveContent")) {
			return ret("-2", "msg", "参数不正确");
		}
		FEEDBACK.add(r.get("leaveContent"));
		return ok();
	}

	// ---- favourites ----

	static boolean isFavourite(String userId, String shopId) {
		User u = user(userId);
		return u != null && u.favourites.contains(shopId);
	}

	static Object addFavourite(Req r) {
		User u = user(r.get("userId"));
		if (u == null || Catalog.shop(r.get("shopId")) == null) {
			return fail("参数不正确");
		}
		u.favourites.add(r.get("shopId"));
		return ok();
	}

	static Object removeFavourite(Req r) {
		User u = user(r.get("userId"));
		if (u == null) {
			return fail("用户不存在");
		}
		u.favourites.remove(r.get("shopId"));
		return ok();
	}

	/** data: 1 when the shop is a favourite, else 0. */
	static Object isFavourite(Req r) {
		return ok("data", isFavourite(r.get("userId"), r.get("shopId")) ? 1 : 0);
	}

	/** The favourite shops; ret "-1" when there are none. */
	static Object favourites(Req r) {
		User u = user(r.get("userId"));
		if (u == null || u.favourites.isEmpty()) {
			return ret("-1", "msg", "您还没有收藏");
		}
		double[] pos = Catalog.position(r);
		JSONArray data = new JSONArray();
		for (String id : u.favourites) {
			data.add(Catalog.json(Catalog.shop(id), pos, u.phone));
		}
		return ok("data", data);
	}
}
