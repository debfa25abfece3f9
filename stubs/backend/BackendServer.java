/*
 * Stand-in for the app's backend (its server with its SMS and recharge partners), which can't be had
 * here: a small HTTP server on 127.0.0.1 that works on the data file it is started with (backend.json
 * beside this file): log-in and password reset, SMS codes, advertisements, parcels, fee records, the
 * Alipay keys and the mobile recharge items. Each call is a form POST answered with JSON; pictures are
 * served from pic/ beside the data file. Changes live as long as the server does.
 * Run alone: java backend.BackendServer [port] [data file]
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {
	private static final String MOBILE = "1[3-9]\\d{9}";
	private final HttpServer server;
	private final JsonObject data;
	/** Each SMS sent, as "phone: text". */
	public final List<String> messages = new CopyOnWriteArrayList<String>();
	/** The path of each call, in order. */
	public final List<String> requests = new CopyOnWriteArrayList<String>();

	private BackendServer(int port, final File dataFile) throws IOException {
		try (Reader in = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(in).getAsJsonObject();
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				requests.add(path);
				byte[] body = null;
				String type = "application/json; charset=utf-8";
				if (path.startsWith("/pic/")) {
					File pic = new File(new File(dataFile.getParentFile(), "pic"), new File(path).getName());
					body = pic.isFile() ? Files.readAllBytes(pic.toPath()) : null;
					type = "image/png";
				} else {
					String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
					JsonElement answer = answer(path, parse(form));
					if (answer != null) {
						body = answer.toString().replace("\"/pic/", "\"" + url() + "/pic/")
								.getBytes(StandardCharsets.UTF_8);
					}
				}
				exchange.getResponseHeaders().set("Content-Type", type);
				exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
				if (body != null) {
					try (OutputStream out = exchange.getResponseBody()) {
						out.write(body);
					}
				}
				exchange.close();
			}
		});
		server.start();
	}

	public static BackendServer start(int port, File dataFile) throws IOException {
		return new BackendServer(port, dataFile);
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized JsonElement answer(String path, Map<String, String> form) {
		String userid = form.get("userid");
		switch (path) {
		case "/user/login": {
			JsonObject user = first(select("users", "tel", form.get("tel")));
			if (user == null || !user.get("pwd").getAsString().equals(form.get("pwd"))) {
				return status(0, "手机号码或密码错误");
			}
			JsonObject answer = user.deepCopy();
			answer.remove("pwd");
			answer.addProperty("status", 1);
			return answer;
		}
		case "/user/resetpwd": {
			JsonObject user = first(select("users", "tel", form.get("tel")));
			if (user == null) {
				return status(0, "该手机号码未注册");
			}
			user.addProperty("pwd", form.get("pwd"));
			return status(1, "密码重置成功");
		}
		case "/sms/send": {
			String tel = form.get("tel");
			if (tel == null || !tel.matches(MOBILE)) {
				return status(0, "手机号码格式不正确");
			}
			String text = "您的验证码是" + form.get("code") + ",请勿泄露。";
			// Unlike the real backend, which passes the code to its SMS partner, this stub sends
			// no message: the text is only added to messages and printed, so a test reads the code
			// from there.
			messages.add(tel + ": " + text);
			System.out.println("SMS to " + tel + ": " + text);
			return status(1, "发送成功");
		}
		case "/ad/list": {
			JsonArray ads = select("advertisements", "cid", form.get("cid"));
			int num = Integer.parseInt(form.get("num"));
			while (ads.size() > num) {
				ads.remove(ads.size() - 1);
			}
			return ads;
		}
		case "/express/remind": {
			JsonObject answer = new JsonObject();
			answer.addProperty("count", select("parcels", "userid", userid, "express_type", "收件", "status", "待取件").size());
			return answer;
		}
		case "/express/sent":
			return select("parcels", "userid", userid, "express_type", "寄件");
		case "/property/fee":
			return select("fees", "userid", userid, "kind", "物业费");
		case "/property/carfee":
			return select("fees", "userid", userid, "kind", "停车费");
		case "/pay/alipay":
			return data.get("alipay");
		case "/mobile/items":
			return mobileItems(form.get("mobile"), form.get("amount"));
		default:
			return null;
		}
	}

	/** The recharge items of that amount for the number; a good answer carries ErrCode and SubErrCode. */
	private JsonObject mobileItems(String mobile, String amount) {
		JsonObject answer = new JsonObject();
		// The recharge items come straight from the data file, where the real backend gets them
		// from its recharge partner; no order is placed and no money moves.
		JsonArray items = select("mobileItems", "RechargeAmount", amount);
		if (mobile == null || !mobile.matches(MOBILE)) {
			answer.addProperty("ErrCode", "1");
			answer.addProperty("ErrMsg", "手机号码格式不正确");
		} else if (items.size() == 0) {
			answer.addProperty("ErrCode", "1");
			answer.addProperty("ErrMsg", "没有该面值的充值商品");
		} else {
			JsonArray offered = items.deepCopy();
			for (JsonElement item : offered) {
				item.getAsJsonObject().addProperty("MobileNo", mobile);
			}
			answer.addProperty("ErrCode", "0");
			answer.addProperty("SubErrCode", "0");
			answer.add("MobileItems", offered);
		}
		return answer;
	}

	/** The entries of the named list whose fields have the given values (field, value, ...). */
	private JsonArray select(String list, String... fieldValues) {
		JsonArray found = new JsonArray();
		for (JsonElement element : data.getAsJsonArray(list)) {
			JsonObject entry = element.getAsJsonObject();
			boolean match = true;
			for (int i = 0; i < fieldValues.length; i += 2) {
				JsonElement value = entry.get(fieldValues[i]);
				match &= value != null && value.getAsString().equals(fieldValues[i + 1]);
			}
			if (match) {
				found.add(entry);
			}
		}
		return found;
	}

	private static JsonObject first(JsonArray array) {
		return array.size() == 0 ? null : array.get(0).getAsJsonObject();
	}

	private static JsonObject status(int status, String info) {
		JsonObject answer = new JsonObject();
		answer.addProperty("status", status);
		answer.addProperty("info", info);
		return answer;
	}

	private static Map<String, String> parse(String form) throws IOException {
		Map<String, String> values = new HashMap<String, String>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return values;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8480;
		File dataFile = new File(args.length > 1 ? args[1] : "stubs/backend/backend.json");
		System.out.println("backend stand-in at " + start(port, dataFile).url());
	}
}
