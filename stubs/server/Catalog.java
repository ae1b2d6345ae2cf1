/*
 * Stand-in for the app's server, which can't be had here: its catalog. A small seed of laundry
 * shops around latitude 30.27, longitude 120.15 (types, opening hours, categories, prices,
 * pictures, reviews, recharge offers), plus banners, share text, coupon rules and the app version.
 * Shop lists, search, price tables, reviews and opening time are served from here.
 */
package server;

import static server.AppServer.fail;
import static server.AppServer.img;
import static server.AppServer.obj;
import static server.AppServer.ok;
import static server.AppServer.ret;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Req;

final class Catalog {

	static final double LAT = 30.27, LNG = 120.15;
	/** Shops per page of merchants/commentMerchants.do when the app pages by "dist". */
	static final int PAGE = 3;

	static final class Shop {
		String id, name, address, open, close, hugeBenefits, singleActivitName, partialDiscount;
		double lat, lng;
		/** Delivery range in metres. */
		int range;
		int baseOrders;
		List<Integer> types, mainTypes, categories;
		int pics;
		final List<Item> items = new ArrayList<Item>();
		final List<Review> reviews = new ArrayList<Review>();
		final List<Offer> offers = new ArrayList<Offer>();
	}

	static final class Item {
		String id, name;
		int category, price;
		double discount, low, high;
	}

	static final class Review {
		String nick, pic, date, content;
		double star;
	}

	/** A recharge offer: flag 1 pays pay and gives extra on top, flag 2 gives a discount card. */
	static final class Offer {
		String id;
		int flag, dayleft;
		double pay, extra, discount;
	}

	static final String[] MAIN_TYPES = { "衣物", "鞋类", "家纺皮具" };
	/** categoryId -> main type, name. */
	static final Map<Integer, Object[]> CATEGORIES = new LinkedHashMap<Integer, Object[]>();
	static final Map<String, Shop> SHOPS = new LinkedHashMap<String, Shop>();
	/** Banners: title, proportion. Their pictures are named after their position. */
	static final List<Object[]> BANNERS = new ArrayList<Object[]>();
	static String versionNo, versionDesc;
	static boolean forced;

	static {
		CATEGORIES.put(11, new Object[] { 0, "上衣" });
		CATEGORIES.put(12, new Object[] { 0, "裤装" });
		CATEGORIES.put(13, new Object[] { 0, "外套大衣" });
		CATEGORIES.put(21, new Object[] { 1, "运动鞋" });
		CATEGORIES.put(22, new Object[] { 1, "皮鞋靴子" });
		CATEGORIES.put(31, new Object[] { 2, "窗帘" });
		CATEGORIES.put(32, new Object[] { 2, "床品" });
		CATEGORIES.put(33, new Object[] { 2, "皮具包袋" });
		reset();
	}

	static void reset() {
		SHOPS.clear();
		Shop s = shop("1001", "净衣坊干洗店", "西湖区文三路100号", 30.2771, 120.1490, "00:00", "23:59", 5000, 120,
				Arrays.asList(0, 1, 3, 5), Arrays.asList(11, 12, 13, 21, 22, 32), 3, "全场9折", "衬衫特价", "外套8.5折");
		item(s, 11, "衬衫", 15, 1, 15, 15);
		item(s, 11, "T恤", 12, 1, 12, 12);
		item(s, 12, "西裤", 18, 1, 18, 18);
		item(s, 12, "牛仔裤", 20, 1, 20, 25);
		item(s, 13, "羽绒服", 45, 0.85, 40, 60);
		item(s, 13, "大衣", 50, 0.85, 50, 80);
		item(s, 21, "运动鞋", 25, 1, 25, 30);
		item(s, 22, "皮鞋", 30, 1, 30, 30);
		item(s, 32, "被套", 35, 1, 35, 45);
		review(s, "小王", "avatar_1", "2015-06-01 10:20:00", "洗得很干净，送衣准时", 5);
		review(s, "李女士", "avatar_2", "2015-06-08 18:05:00", "价格实惠", 4);
		offer(s, "A1", 1, 100, 20, 0, 30);
		offer(s, "A2", 2, 200, 0, 0.85, 60);
		s = shop("1002", "洁雅洗衣馆", "上城区体育场路58号", 30.2742, 120.1620, "03:00", "03:30", 3000, 45,
				Arrays.asList(0, 2), Arrays.asList(11, 12, 31, 32), 2, null, null, null);
		item(s, 11, "衬衫", 14, 1, 14, 14);
		item(s, 12, "西裤", 16, 1, 16, 16);
		item(s, 32, "床单", 25, 1, 25, 30);
		review(s, "陈先生", "avatar_3", "2015-05-20 09:00:00", "营业时间太短", 3);
		s = shop("1003", "鞋匠洗护中心", "下城区延安路300号", 30.2590, 120.1640, "08:00", "21:00", 8000, 80,
				Arrays.asList(4, 5), Arrays.asList(21, 22), 1, "洗鞋第二双半价", "运动鞋特惠", null);
		item(s, 21, "运动鞋", 20, 0.9, 20, 30);
		item(s, 22, "皮靴", 40, 1, 40, 60);
		offer(s, "A3", 1, 50, 5, 0, 15);
		s = shop("1004", "皮具护理工坊", "西湖区西溪路20号", 30.2660, 120.1300, "09:00", "18:00", 1000, 12,
				Arrays.asList(1, 6), Arrays.asList(13, 33), 0, null, null, null);
		item(s, 13, "皮衣", 120, 1, 100, 200);
		item(s, 33, "皮包护理", 80, 1, 60, 150);
		review(s, "赵女士", "avatar_4", "2015-04-11 14:30:00", "包包护理得像新的一样", 5);
		BANNERS.clear();
		BANNERS.add(new Object[] { "夏日洗衣节", 0.5 });
		BANNERS.add(new Object[] { "新用户送优惠券", 0.5 });
		BANNERS.add(new Object[] { "会员充值有礼", 0.5 });
		setVersion("1", "", false);
	}

	private static Shop shop(String id, String name, String address, double lat, double lng, String open, String close,
			int range, int baseOrders, List<Integer> types, List<Integer> categories, int pics, String huge,
			String single, String partial) {
		Shop s = new Shop();
		s.id = id;
		s.name = name;
		s.address = address;
		s.lat = lat;
		s.lng = lng;
		s.open = open;
		s.close = close;
		s.range = range;
		s.baseOrders = baseOrders;
		s.types = types;
		s.categories = categories;
		s.mainTypes = new ArrayList<Integer>();
		for (int c : categories) {
			int main = (Integer) CATEGORIES.get(c)[0];
			if (!s.mainTypes.contains(main)) {
				s.mainTypes.add(main);
			}
		}
		s.pics = pics;
		s.hugeBenefits = huge;
		s.singleActivitName = single;
		s.partialDiscount = partial;
		SHOPS.put(id, s);
		return s;
	}

	private static void item(Shop s, int category, String name, int price, double discount, double low, double high) {
		Item i = new Item();
		i.id = s.id + "-" + (s.items.size() + 1);
		i.category = category;
		i.name = name;
		i.price = price;
		i.discount = discount;
		i.low = low;
		i.high = high;
		s.items.add(i);
	}

	/** pic: a URL, a generated picture's name, or null for none. */
	static void review(Shop s, String nick, String pic, String date, String content, double star) {
		Review r = new Review();
		r.nick = nick;
		r.pic = pic;
		r.date = date;
		r.content = content;
		r.star = star;
		s.reviews.add(0, r);
	}

	private static void offer(Shop s, String id, int flag, double pay, double extra, double discount, int dayleft) {
		Offer o = new Offer();
		o.id = id;
		o.flag = flag;
		o.pay = pay;
		o.extra = extra;
		o.discount = discount;
		o.dayleft = dayleft;
		s.offers.add(o);
	}

	static void setVersion(String no, String desc, boolean isForced) {
		versionNo = no;
		versionDesc = desc;
		forced = isForced;
	}

	static void routes() {
		AppServer.route("merchants/commentMerchants.do", Catalog::merchants);
		AppServer.route("merchants/getMerchantsBySearch.do", Catalog::search);
		AppServer.route("merchants/getShopMainTypes.do", Catalog::mainTypes);
		AppServer.route("merchants/getShopPics.do", Catalog::pictures);
		AppServer.route("merchants/getTime.do", r -> ok("data", AppServer.timeOfDay()));
		AppServer.route("price/getACategoryByMainType.do", Catalog::categories);
		AppServer.route("price/getShopPriceByParentId.do", Catalog::prices);
		AppServer.route("price/merchantsClientPrice.do", Catalog::priceTable);
		AppServer.route("comment/commentList.do", Catalog::reviews);
		AppServer.route("activit/getRechargeActivitList.do", Catalog::offers);
		AppServer.route("user/getBanners.do", Catalog::banners);
		AppServer.route("user/getShares.do", r -> ok("data", values("快洗衣：洗衣上门取送",
				"在快洗衣下单，附近洗衣店上门取衣、洗好送回。", AppServer.start())));
		AppServer.route("user/getRules.do", r -> ok("data",
				values("每单限用一张优惠券_新用户注册即送优惠券_自领取之日起30天内有效_仅限在线支付订单使用")));
		AppServer.route("app/getTheLastApp.do", r -> versionNo == null ? fail("没有可用版本")
				: ok("data", obj("appName", "快洗衣", "versionNo", versionNo,
				"versionDesc", versionDesc, "announceDate", AppServer.today(0), "downloadUrl", AppServer.downloadUrl(),
				"flag", forced ? 1 : 0)));
	}

	/** [{"value": v}, ...] */
	static JSONArray values(String... texts) {
		JSONArray a = new JSONArray();
		for (String t : texts) {
			a.add(obj("value", t));
		}
		return a;
	}

	static Shop shop(String id) {
		return SHOPS.get(id);
	}

	/** The request's position, or null when it sends none (missing, empty or 0,0). */
	static double[] position(Req r) {
		double lat = r.d("latitude", 0), lng = r.d("longitude", 0);
		return lat == 0 && lng == 0 ? null : new double[] { lat, lng };
	}

	/** Metres from the position to the shop, 0 without a position. */
	static int dist(Shop s, double[] pos) {
		if (pos == null) {
			return 0;
		}
		double p1 = Math.toRadians(pos[0]), p2 = Math.toRadians(s.lat);
		double h = Math.pow(Math.sin((p2 - p1) / 2), 2)
				+ Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(s.lng - pos[1]) / 2), 2);
		return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
	}

	static double stars(Shop s) {
		if (s.reviews.isEmpty()) {
			return 5.0;
		}
		double sum = 0;
		for (Review r : s.reviews) {
			sum += r.star;
		}
		return AppServer.money(sum / s.reviews.size());
	}

	/** Open now, by the same rule as the app: a close at or before the open runs past midnight. */
	static boolean isOpen(Shop s) {
		int now = minutes(AppServer.timeOfDay()), open = minutes(s.open), close = minutes(s.close);
		if (close <= open) {
			close += 24 * 60;
			now += now < open ? 24 * 60 : 0;
		}
		return s.open.equals(s.close) || now >= open && now <= close;
	}

	private static int minutes(String hhmm) {
		String[] p = hhmm.split(":");
		return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
	}

	/** A shop as every list of shops gives it (list, search, map, favourites). */
	static JSONObject json(Shop s, double[] pos, String userId) {
		int dist = dist(s, pos);
		int orders = s.baseOrders + Orders.countForShop(s.id);
		return obj("shopId", s.id, "shopName", s.name, "address", s.address, "latitude", String.valueOf(s.lat),
				"longitude", String.valueOf(s.lng), "state", isOpen(s) ? 1 : 0, "shopPic", img("shop_" + s.id),
				"serverNum", orders, "regDate", "2015-01-01", "starLevel", stars(s), "dist", dist,
				"distString", pos == null ? "" : dist < 1000 ? dist + "m" : String.format("%.1fkm", dist / 1000.0),
				"distance", s.range, "hugeBenefits", s.hugeBenefits, "singleActivitName", s.singleActivitName,
				"partialDiscount", s.partialDiscount, "orderNum", String.valueOf(orders), "opentime", s.open,
				"closetime", s.close, "ifsc", Users.isFavourite(userId, s.id) ? 1 : 0, "comment_count",
				s.reviews.size());
	}

	/** Shops sorted by distance from the request's position (by id without one). */
	static List<Shop> sorted(final double[] pos) {
		List<Shop> list = new ArrayList<Shop>(SHOPS.values());
		list.sort(Comparator.comparingInt((Shop s) -> dist(s, pos)).thenComparing(s -> s.id));
		return list;
	}

	/**
	 * The shop list, map and type lists. shopTypeId filters by type; "dist" pages: "0" is the
	 * first page, otherwise the dist of the last shop already shown. Without "dist" (the map) all
	 * shops come at once.
	 */
	static Object merchants(Req r) {
		double[] pos = position(r);
		JSONArray data = new JSONArray();
		boolean paged = r.has("dist") && pos != null;
		int after = r.get("dist").equals("0") ? -1 : r.i("dist", -1);
		for (Shop s : sorted(pos)) {
			if (r.has("shopTypeId") && !s.types.contains(r.i("shopTypeId", -1))) {
				continue;
			}
			if (paged && dist(s, pos) <= after) {
				continue;
			}
			if (paged && data.size() == PAGE) {
				break;
			}
			data.add(json(s, pos, r.get("userId")));
		}
		return ok("data", data);
	}

	/** Shops whose name or address holds the keyword (all for an empty one), nearest first. */
	static Object search(Req r) {
		double[] pos = position(r);
		JSONArray data = new JSONArray();
		for (Shop s : sorted(pos)) {
			if (s.name.contains(r.get("shopName").trim()) || s.address.contains(r.get("shopName").trim())) {
				data.add(json(s, pos, r.get("userId")));
			}
		}
		return ok("data", data);
	}

	static Object mainTypes(Req r) {
		Shop s = shop(r.get("shopId"));
		if (s == null) {
			return AppServer.fail("没有这个商家");
		}
		JSONArray data = new JSONArray();
		for (int m : s.mainTypes) {
			data.add(obj("mainTypeId", m, "mainTypeName", MAIN_TYPES[m]));
		}
		return ok("data", data);
	}

	static Object pictures(Req r) {
		Shop s = shop(r.get("shopId"));
		JSONArray data = new JSONArray();
		for (int i = 1; s != null && i <= s.pics; i++) {
			data.add(obj("value", img("shop_" + s.id + "_" + i)));
		}
		return ok("data", data);
	}

	/** The categories of one main type that the shop lists (one of them may hold no items). */
	static Object categories(Req r) {
		Shop s = shop(r.get("shopId"));
		if (s == null) {
			return AppServer.fail("没有这个商家");
		}
		JSONArray data = new JSONArray();
		for (int c : s.categories) {
			if ((Integer) CATEGORIES.get(c)[0] == r.i("mainTypeId", -1)) {
				data.add(obj("categoryId", c, "categoryName", CATEGORIES.get(c)[1], "parentId",
						String.valueOf(CATEGORIES.get(c)[0]), "activitName", s.singleActivitName));
			}
		}
		return ok("data", data);
	}

	static JSONObject itemJson(Shop s, Item i) {
		return obj("jwId", i.id, "shopId", s.id, "kind", CATEGORIES.get(i.category)[1], "sName", i.name, "price",
				String.valueOf(i.price), "discount", String.valueOf(i.discount), "high", i.high, "low", i.low,
				"categoryId", String.valueOf(i.category), "parentId", String.valueOf(i.category));
	}

	/** The items of one category (parentId is the categoryId). */
	static Object prices(Req r) {
		Shop s = shop(r.get("shopId"));
		if (s == null) {
			return AppServer.fail("没有这个商家");
		}
		JSONArray data = new JSONArray();
		for (Item i : s.items) {
			if (i.category == r.i("parentId", -1)) {
				data.add(itemJson(s, i));
			}
		}
		return ok("data", data);
	}

	/** Every item of the shop; the app groups them by "kind". */
	static Object priceTable(Req r) {
		Shop s = shop(r.get("shopId"));
		if (s == null) {
			return AppServer.fail("没有这个商家");
		}
		JSONArray data = new JSONArray();
		for (Item i : s.items) {
			data.add(itemJson(s, i));
		}
		return ok("data", data);
	}

	static Object reviews(Req r) {
		Shop s = shop(r.get("shopId"));
		if (s == null) {
			return AppServer.fail("没有这个商家");
		}
		JSONArray data = new JSONArray();
		for (Review v : s.reviews) {
			data.add(obj("nick_name", v.nick, "starLevel", v.star, "plDate", v.date, "plContent", v.content, "userPic",
					v.pic == null || v.pic.startsWith("http") ? v.pic : img(v.pic)));
		}
		return ok("data", data);
	}

	/** The shop's recharge offers; ret "-1" when it has none. */
	static Object offers(Req r) {
		Shop s = shop(r.get("shopId"));
		if (s == null || s.offers.isEmpty()) {
			return ret("-1", "msg", "此商家暂时没发布活动");
		}
		JSONArray records = new JSONArray();
		for (Offer o : s.offers) {
			records.add(obj("activitId", o.id, "flag", o.flag, "pay_amount", AppServer.num(o.pay), "extra_amount",
					AppServer.num(o.extra), "discount", o.discount, "dayleft", o.dayleft));
		}
		return ok("data", obj("records", records));
	}

	static Offer offer(Shop s, String id) {
		for (Offer o : s.offers) {
			if (o.id.equals(id)) {
				return o;
			}
		}
		return null;
	}

	/** flag 0: every banner; flag 10+i: banner i's own page (title, picture, height ratio). */
	static Object banners(Req r) {
		int flag = r.i("flag", 0);
		JSONArray data = new JSONArray();
		for (int i = 0; i < BANNERS.size(); i++) {
			if (flag == 0) {
				data.add(obj("id", i, "title", BANNERS.get(i)[0], "value", img("banner_" + i), "proportion",
						BANNERS.get(i)[1]));
			} else if (flag == 10 + i) {
				data.add(obj("id", i, "title", BANNERS.get(i)[0], "value", img("banner_page_" + i), "proportion",
						BANNERS.get(i)[1]));
			}
		}
		return ret(flag == 0 || !data.isEmpty() ? "0" : "-1", "data", data);
	}
}
