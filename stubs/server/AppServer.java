/*
 * Stand-in for the app's server (ServerConfig.baseUrl), which can't be had here: a small working
 * replacement on the JDK's built-in HTTP server, bound to 127.0.0.1 on a free port, data in memory.
 * This file holds the core: start, routing, request parsing, JSON replies, served images and the
 * static hooks that tests use. The endpoints live in Catalog, Users, Wallet and Orders.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class AppServer {

	/** One endpoint: reads the request, returns the reply (a JSON object, or plain text). */
	interface Handler {
		Object handle(Req r);
	}

	/** All data is guarded by this lock; endpoints run one at a time. */
	static final Object LOCK = new Object();

	private static final Map<String, Handler> ROUTES = new HashMap<String, Handler>();
	private static final Map<String, byte[]> UPLOADS = new HashMap<String, byte[]>();
	private static String baseUrl;
	private static String clock;

	static {
		Catalog.routes();
		Users.routes();
		Wallet.routes();
		Orders.routes();
	}

	static void route(String path, Handler h) {
		ROUTES.put(path, h);
	}

	/** Starts the server once per JVM and returns its base URL, ending in "/". */
	public static synchronized String start() {
		if (baseUrl == null) {
			try {
				final HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
				s.createContext("/", AppServer::serve);
				s.setExecutor(Executors.newCachedThreadPool(r -> {
					Thread t = new Thread(r, "AppServer");
					t.setDaemon(true);
					return t;
				}));
				// Started from a daemon thread, so its dispatcher thread is a daemon too and never
				// keeps a test JVM alive.
				Thread starter = new Thread(s::start);
				starter.setDaemon(true);
				starter.start();
				starter.join();
				baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
			} catch (IOException | InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		return baseUrl;
	}

	public static void main(String[] args) throws InterruptedException {
		System.out.println(start());
		Thread.currentThread().join();
	}

	// ---- hooks for tests ----

	/** The last SMS code sent to this phone, or null. */
	public static String smsCode(String phone) {
		synchronized (LOCK) {
			return Users.smsCode(phone);
		}
	}

	/** The token app/getTokenByUserId.do gave this user id, or null. */
	public static String token(String userId) {
		synchronized (LOCK) {
			return Users.TOKENS.get(userId);
		}
	}

	/**
	 * Sets the latest app version that app/getTheLastApp.do offers (default "1", no update); with
	 * null it has none and answers ret "-1".
	 */
	public static void setLatestVersion(String versionNo, String versionDesc, boolean forced) {
		synchronized (LOCK) {
			Catalog.setVersion(versionNo, versionDesc, forced);
		}
	}

	/** Empties the banner list (reset() brings the seed back). */
	public static void clearBanners() {
		synchronized (LOCK) {
			Catalog.BANNERS.clear();
		}
	}

	/** Fixes the server's clock time of day ("HH:mm", for opening hours); null is the real clock. */
	public static void setTime(String hhmm) {
		synchronized (LOCK) {
			clock = hhmm;
		}
	}

	/** The shop's side of an order: sets its state (e.g. 2 accepted, 5 delivering). */
	public static void setOrderState(String orderId, int state) {
		synchronized (LOCK) {
			Orders.setState(orderId, state);
		}
	}

	/** The shop's side of an order: adds a priced item and makes the order unpaid (state 3). */
	public static void priceOrder(String orderId, String itemName, double unitPrice, int num) {
		synchronized (LOCK) {
			Orders.price(orderId, itemName, unitPrice, num);
		}
	}

	/** Gives the user one more coupon of this amount, valid for 30 days. */
	public static void addCoupon(String userId, int amount) {
		synchronized (LOCK) {
			Users.Coupon c = new Users.Coupon();
			c.id = ++Users.ids;
			c.amount = amount;
			c.issued = today(0);
			c.valid = today(30);
			Users.user(userId).coupons.add(c);
		}
	}

	/** The order as the app's lists and detail get it (JSON text), or null when there is none. */
	public static String order(String orderId) {
		synchronized (LOCK) {
			Orders.Order o = Orders.order(orderId);
			return o == null ? null : Orders.json(o).toJSONString();
		}
	}

	/** The order's state, -1 when there is none or the user deleted it. */
	public static int orderState(String orderId) {
		synchronized (LOCK) {
			return Orders.state(orderId);
		}
	}

	/** The shop's side of an order: dates it this many days back (reminders open after two). */
	public static void ageOrder(String orderId, int days) {
		synchronized (LOCK) {
			Orders.order(orderId).date = today(-days) + Orders.order(orderId).date.substring(10);
		}
	}

	/** How often the user reminded the shop of this order (order/sendRemind.do). */
	public static int reminders(String orderId) {
		synchronized (LOCK) {
			return Orders.order(orderId).reminders;
		}
	}

	/** The payId of the last payment the app announced through user/payInfo.do, or null. */
	public static String lastPayId() {
		synchronized (LOCK) {
			return Wallet.lastPayId;
		}
	}

	/** Confirms a payment as Alipay's notification would; false if unknown or already done. */
	public static boolean confirmPayment(String payId) {
		synchronized (LOCK) {
			return Wallet.confirm(payId);
		}
	}

	/** The user's balance on the app's own account (recharge center). */
	public static double balance(String userId) {
		synchronized (LOCK) {
			return Wallet.kxyBalance(userId);
		}
	}

	/** Adds an exchange code for activit/userRechargeByKxy.do, worth amount, usable once. */
	public static void addExchangeCode(String code, double amount) {
		synchronized (LOCK) {
			Wallet.CODES.put(code, amount);
		}
	}

	/** The feedback texts received by leave/addUserLeave.do. */
	public static List<String> feedback() {
		synchronized (LOCK) {
			return new ArrayList<String>(Users.FEEDBACK);
		}
	}

	/** Drops every user, order and payment and brings the seed back. */
	public static void reset() {
		synchronized (LOCK) {
			UPLOADS.clear();
			clock = null;
			Catalog.reset();
			Users.reset();
			Wallet.reset();
			Orders.reset();
		}
	}

	// ---- requests ----

	/** One request: its path and its parameters from the query string and the body. */
	static final class Req {
		final String path;
		final Map<String, String> params = new HashMap<String, String>();
		final Map<String, byte[]> files = new HashMap<String, byte[]>();
		final Map<String, String> fileNames = new HashMap<String, String>();

		Req(String path) {
			this.path = path;
		}

		/** The parameter, or "" when missing. */
		String get(String key) {
			String v = params.get(key);
			return v == null ? "" : v;
		}

		boolean has(String key) {
			return params.containsKey(key) && !params.get(key).equals("");
		}

		int i(String key, int def) {
			try {
				return Integer.parseInt(get(key).trim());
			} catch (NumberFormatException e) {
				return def;
			}
		}

		double d(String key, double def) {
			try {
				return Double.parseDouble(get(key).trim());
			} catch (NumberFormatException e) {
				return def;
			}
		}
	}

	private static void serve(HttpExchange ex) throws IOException {
		try {
			// From the raw target: the app's URLs hold "//", which URI would read as an authority.
			String target = ex.getRequestURI().toString().replaceFirst("(?i)^https?://[^/]*", "");
			int q = target.indexOf('?');
			String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/+", "/").replaceFirst("^/", "");
			if (path.startsWith("img/") || path.startsWith("app/download/")) {
				byte[] data;
				synchronized (LOCK) {
					if (path.startsWith("img/upload/")) {
						data = UPLOADS.get(path.substring(4));
					} else if (path.startsWith("img/")) {
						data = png(path);
					} else {
						data = "kuaixiyi apk".getBytes(StandardCharsets.UTF_8);
					}
				}
				send(ex, data == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "application/octet-stream",
						data == null ? new byte[0] : data);
				return;
			}
			Handler h = ROUTES.get(path);
			if (h == null) {
				send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
				return;
			}
			Req r = new Req(path);
			parseForm(q < 0 ? null : target.substring(q + 1), r);
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			byte[] body = ex.getRequestBody().readAllBytes();
			if (type != null && type.startsWith("multipart/form-data")) {
				parseMultipart(body, type, r);
			} else {
				parseForm(new String(body, StandardCharsets.UTF_8), r);
			}
			if (Boolean.getBoolean("kuaixiyi.serverLog")) {
				System.out.println("[server] " + path + " " + r.params);
			}
			Object out;
			synchronized (LOCK) {
				out = h.handle(r);
			}
			String text = out instanceof String ? (String) out
					: JSON.toJSONString(out, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
			send(ex, 200, (out instanceof String ? "text/plain" : "application/json") + ";charset=UTF-8",
					text.getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream os = ex.getResponseBody();
		os.write(body);
		os.close();
	}

	private static void parseForm(String text, Req r) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			// A key may be empty ("=value"): the app sends some values under the key "".
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			r.params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	/** Text parts become parameters, file parts go to files (by field name). */
	private static void parseMultipart(byte[] body, String type, Req r) {
		String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			String head = part.substring(0, split);
			String content = part.substring(split + 4);
			if (content.endsWith("\r\n")) {
				content = content.substring(0, content.length() - 2);
			}
			String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
			byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
			if (head.contains("filename=\"")) {
				r.files.put(name, bytes);
				r.fileNames.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
			} else {
				r.params.put(name, new String(bytes, StandardCharsets.UTF_8));
			}
		}
	}

	// ---- replies ----

	/** An ordered JSON object from key, value, key, value... */
	static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1]);
		}
		return o;
	}

	/** A reply with "ret" and the given fields. */
	static JSONObject ret(String ret, Object... kv) {
		JSONObject o = obj("ret", ret);
		o.putAll(obj(kv));
		return o;
	}

	static JSONObject ok(Object... kv) {
		return ret("0", kv);
	}

	static JSONObject fail(String msg) {
		return ret("-1", "msg", msg);
	}

	static double money(double v) {
		return Math.round(v * 100) / 100.0;
	}

	/** An amount for display: whole amounts without ".0" ("充100送20"). */
	static Object num(double v) {
		return v == Math.rint(v) ? (Object) (long) v : (Object) v;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String today(int plusDays) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
	}

	/** The time of day, "HH:mm", from the clock a test set or the real one. */
	static String timeOfDay() {
		return clock != null ? clock : new SimpleDateFormat("HH:mm").format(new Date());
	}

	// ---- images ----

	/** The URL of a generated picture (a solid colour chosen by its name). */
	static String img(String name) {
		return start() + "img/" + name + ".png";
	}

	/** Keeps an uploaded file and returns the URL it is served at. */
	static String upload(byte[] data, String fileName) {
		String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".png";
		String name = "upload/" + (UPLOADS.size() + 1) + ext;
		UPLOADS.put(name, data);
		return start() + "img/" + name;
	}

	static String downloadUrl() {
		return start() + "app/download/kuaixiyi.apk";
	}

	/** A small PNG of one colour; banners are wide, everything else square. */
	private static byte[] png(String path) {
		boolean wide = path.startsWith("img/banner");
		int w = wide ? 160 : 64, h = wide ? 80 : 64, rgb = path.hashCode() & 0xffffff;
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			for (int y = 0; y < h; y++) {
				raw.write(0);
				for (int x = 0; x < w; x++) {
					raw.write(rgb >> 16);
					raw.write(rgb >> 8 & 0xff);
					raw.write(rgb & 0xff);
				}
			}
			ByteArrayOutputStream z = new ByteArrayOutputStream();
			DeflaterOutputStream dz = new DeflaterOutputStream(z);
			dz.write(raw.toByteArray());
			dz.close();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(ihdr);
			d.writeInt(w);
			d.writeInt(h);
			d.write(new byte[] { 8, 2, 0, 0, 0 });
			chunk(out, "IHDR", ihdr.toByteArray());
			chunk(out, "IDAT", z.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		d.writeInt(data.length);
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		d.write(t);
		d.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		d.writeInt((int) crc.getValue());
	}
}
