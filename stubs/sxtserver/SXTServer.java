// Stand-in for the app's server, SXTServer, which can't be had here. It serves every action the
// app posts to, <address>/SXTServer/<action>, from the data file data.json beside it (loaded at
// start; passwords and evaluations then change in memory), and the guidance that
// com.mivinia.content.guidanceContent holds. Plain http on 127.0.0.1.
// Standalone: java sxtserver.SXTServer [port]  (default 8080). In tests: SXTServer.start(0).
package sxtserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivinia.content.guidanceContent;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SXTServer {
	private static final String[] SEARCH_CATEGORIES = { "zyts", "tzgg", "zcfg", "bszn", "xhxz", "zcjd", "nsfd" };
	private static final String NOT_FOUND = "没有查询到符合条件的纳税人信息";

	private final HttpServer server;
	private final JsonObject data;
	// the guidance tree, built once from guidanceContent
	private final JsonArray bszn = bszn();
	private final JsonArray evaluations = new JsonArray();
	private final Gson gson = new Gson();

	private SXTServer(int port) throws IOException {
		try (InputStream in = SXTServer.class.getResourceAsStream("data.json")) {
			data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/SXTServer/", this::exchange);
		server.start();
	}

	// Starts the server on 127.0.0.1 and the given port (0 picks a free one).
	public static SXTServer start(int port) throws IOException {
		return new SXTServer(port);
	}

	// The address the app's sxt.server setting takes.
	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		SXTServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("SXTServer stand-in at " + s.address() + "/SXTServer/");
	}

	private void exchange(HttpExchange ex) throws IOException {
		String action = ex.getRequestURI().getPath().substring("/SXTServer/".length());
		String reply;
		synchronized (this) {
			reply = handle(action, form(ex.getRequestBody()));
		}
		byte[] body = (reply == null ? "no such action" : reply).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		ex.sendResponseHeaders(reply == null ? 404 : 200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> form(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		in.transferTo(buf);
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : buf.toString(StandardCharsets.UTF_8).split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return params;
	}

	private String handle(String action, Map<String, String> p) {
		switch (action) {
		case "zytsAction":
		case "tzggAction":
		case "xhxzAction":
		case "zcjdAction":
		case "nsfdAction":
			String key = action.substring(0, 4);
			return one(key, data.get(key));
		case "zcfgAction":
			return tree("zcfg", zcfg());
		case "bsznAction":
			return tree("bszn", bszn);
		case "zcfgChildAction":
			return one("zcfgcontent", contentOf(zcfg(), p.get("cid")));
		case "bsznChildAction":
			return one("bszncontent", contentOf(bszn, p.get("cid")));
		case "fpcxAction":
			return invoice(p);
		case "ckcxAction":
			return one("ckhms", data.get("offices"));
		case "ckpjAction":
			return evaluate(p);
		case "pwdAction":
			JsonObject u = user(p.get("usr"));
			return u != null && u.get("pwd").getAsString().equals(p.get("pwd")) ? "ok" : "error";
		case "pwdModiAction":
			u = user(p.get("usr"));
			String pwd = p.get("pwd");
			if (u == null || pwd == null || pwd.isEmpty()) {
				return "0";
			}
			u.addProperty("pwd", pwd);
			return "1";
		case "szAction":
			u = user(p.get("usr"));
			return u == null ? "{}" : gson.toJson(u.get("sz"));
		case "nsqkAction":
			return payments(p);
		case "zpwslzAction":
			u = user(p.get("usr"));
			return one("zpwslz", u == null ? "" : u.get("zpwslz").getAsString());
		case "dqdeAction":
		case "xydjAction":
		case "qjskAction":
		case "zgrdAction":
			return publicity(action.substring(0, 4), p.get("nsrsbh"), p.get("keyword"));
		case "ssAction":
			return search(p.get("index"), p.get("keyword"));
		default:
			return null;
		}
	}

	private String one(String key, Object value) {
		JsonObject o = new JsonObject();
		o.add(key, gson.toJsonTree(value));
		return gson.toJson(o);
	}

	private static String text(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private JsonObject user(String usr) {
		for (JsonElement e : data.getAsJsonArray("users")) {
			if (text(e.getAsJsonObject(), "usr").equals(usr)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	// Groups as [{groupname, children:[{childname, cid, content}]}].
	private JsonArray zcfg() {
		return data.getAsJsonArray("zcfg");
	}

	private static JsonArray bszn() {
		String[] groups = guidanceContent.getGroups();
		String[][] children = guidanceContent.getChildren();
		String[][] content = guidanceContent.getContent();
		JsonArray tree = new JsonArray();
		for (int g = 0; g < groups.length; g++) {
			JsonObject group = new JsonObject();
			group.addProperty("groupname", groups[g]);
			JsonArray list = new JsonArray();
			for (int c = 0; c < children[g].length; c++) {
				JsonObject child = new JsonObject();
				child.addProperty("childname", children[g][c]);
				child.addProperty("cid", g + "-" + c);
				boolean has = g < content.length && c < content[g].length;
				child.addProperty("content", has ? content[g][c] : children[g][c] + "\n\t\t该事项暂无详细的办税指南。");
				list.add(child);
			}
			group.add("children", list);
			tree.add(group);
		}
		return tree;
	}

	private String tree(String prefix, JsonArray tree) {
		JsonArray groups = new JsonArray();
		JsonArray children = new JsonArray();
		for (JsonElement e : tree) {
			JsonObject group = new JsonObject();
			group.addProperty("groupname", text(e.getAsJsonObject(), "groupname"));
			groups.add(group);
			JsonArray list = new JsonArray();
			for (JsonElement c : e.getAsJsonObject().getAsJsonArray("children")) {
				JsonObject child = new JsonObject();
				child.addProperty("childname", text(c.getAsJsonObject(), "childname"));
				child.addProperty("cid", text(c.getAsJsonObject(), "cid"));
				list.add(child);
			}
			children.add(list);
		}
		JsonObject o = new JsonObject();
		o.add(prefix + "_groups", groups);
		o.add(prefix + "_children", children);
		return gson.toJson(o);
	}

	private static String contentOf(JsonArray tree, String cid) {
		for (JsonElement e : tree) {
			for (JsonElement c : e.getAsJsonObject().getAsJsonArray("children")) {
				if (text(c.getAsJsonObject(), "cid").equals(cid)) {
					return text(c.getAsJsonObject(), "content");
				}
			}
		}
		return "没有找到该项的内容";
	}

	private String invoice(Map<String, String> p) {
		for (JsonElement e : data.getAsJsonArray("invoices")) {
			JsonObject inv = e.getAsJsonObject();
			if (!text(inv, "fpdm").equals(p.get("fpdm")) || !text(inv, "fphm").equals(p.get("fphm"))) {
				continue;
			}
			String nsrsbh = p.get("nsrsbh");
			if (nsrsbh != null && !nsrsbh.isEmpty() && !nsrsbh.equals(text(inv, "nsrsbh"))) {
				return "发票代码" + p.get("fpdm") + "、号码" + p.get("fphm") + "的发票与所填销方税务登记号不符，请核实。";
			}
			String hj = p.get("hj");
			if (hj != null && !hj.isEmpty() && !sameAmount(hj, text(inv, "hj"))) {
				return "发票代码" + p.get("fpdm") + "、号码" + p.get("fphm") + "的发票与所填合计金额不符，请核实。";
			}
			return "发票代码：" + text(inv, "fpdm") + "\n发票号码：" + text(inv, "fphm") + "\n销方名称：" + text(inv, "xfmc")
					+ "\n销方税务登记号：" + text(inv, "nsrsbh") + "\n开票日期：" + text(inv, "kprq") + "\n合计金额："
					+ text(inv, "hj") + "元\n该发票为税务机关发售的合法有效发票。";
		}
		return "没有查询到发票代码" + p.get("fpdm") + "、号码" + p.get("fphm") + "的发票信息，请核实。";
	}

	private static boolean sameAmount(String a, String b) {
		try {
			return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private String evaluate(Map<String, String> p) {
		for (JsonElement e : data.getAsJsonArray("offices")) {
			JsonObject office = e.getAsJsonObject();
			if (!text(office, "swjg_dm").equals(p.get("swjg_dm"))) {
				continue;
			}
			for (JsonElement w : office.getAsJsonArray("ck_rys")) {
				JsonObject window = w.getAsJsonObject();
				if (text(window, "ckh").equals(p.get("ckh")) && text(window, "czry_dm").equals(p.get("czry_dm"))) {
					evaluations.add(gson.toJsonTree(p));
					return String.valueOf(evaluations.size());
				}
			}
		}
		return "0";
	}

	private String payments(Map<String, String> p) {
		JsonObject u = user(p.get("usr"));
		String from = p.get("ssq_q") == null ? "" : p.get("ssq_q");
		String to = p.get("ssq_z") == null ? "" : p.get("ssq_z");
		StringBuilder sb = new StringBuilder();
		BigDecimal total = BigDecimal.ZERO;
		if (u != null) {
			for (JsonElement e : u.getAsJsonArray("payments")) {
				JsonObject pay = e.getAsJsonObject();
				String date = text(pay, "date");
				if (text(pay, "zsxm_dm").equals(p.get("zsxm_dm")) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
					sb.append(date).append("  缴纳").append(text(pay, "se")).append("元\n");
					total = total.add(new BigDecimal(text(pay, "se")));
				}
			}
		}
		String nsqk = sb.length() == 0 ? from + "至" + to + "期间没有该税种的缴款记录" : sb.append("合计：").append(total.toPlainString()).append("元").toString();
		return one("nsqk", nsqk);
	}

	private String publicity(String kind, String nsrsbh, String keyword) {
		JsonArray found = new JsonArray();
		for (JsonElement e : data.getAsJsonObject("publicity").getAsJsonArray(kind)) {
			JsonObject rec = e.getAsJsonObject();
			boolean byId = nsrsbh != null && !nsrsbh.isEmpty() && nsrsbh.equals(text(rec, "nsrsbh"));
			boolean byName = keyword != null && !keyword.isEmpty() && text(rec, "nsrmc").contains(keyword);
			if (byId || byName) {
				JsonObject item = new JsonObject();
				item.addProperty("title", text(rec, "nsrmc"));
				item.addProperty("content", "纳税人识别号：" + text(rec, "nsrsbh") + "\n纳税人名称：" + text(rec, "nsrmc") + "\n" + text(rec, "content"));
				found.add(item);
			}
		}
		return found.size() == 0 ? NOT_FOUND : one("ssjg", found);
	}

	private String search(String index, String keyword) {
		JsonArray found = new JsonArray();
		int i;
		try {
			i = Integer.parseInt(index);
		} catch (NumberFormatException e) {
			i = -1;
		}
		if (i >= 0 && i < SEARCH_CATEGORIES.length && keyword != null && !keyword.isEmpty()) {
			String category = SEARCH_CATEGORIES[i];
			JsonArray items = new JsonArray();
			if (category.equals("zcfg") || category.equals("bszn")) {
				for (JsonElement g : category.equals("zcfg") ? zcfg() : bszn) {
					for (JsonElement c : g.getAsJsonObject().getAsJsonArray("children")) {
						JsonObject item = new JsonObject();
						item.addProperty("title", text(c.getAsJsonObject(), "childname"));
						item.addProperty("content", text(c.getAsJsonObject(), "content"));
						items.add(item);
					}
				}
			} else {
				items = data.getAsJsonArray(category);
			}
			for (JsonElement e : items) {
				JsonObject item = e.getAsJsonObject();
				if (text(item, "title").contains(keyword) || text(item, "content").contains(keyword)) {
					JsonObject hit = new JsonObject();
					hit.addProperty("title", text(item, "title"));
					hit.addProperty("content", text(item, "content"));
					found.add(hit);
				}
			}
		}
		return one("ssjg", found);
	}
}
