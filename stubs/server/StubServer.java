/*
 * Stand-in for the app's HTTP API server (not the real one): a small working replacement that answers
 * every path the app asks from stubs/server/data.json, computing each answer from the data and the query,
 * and serves the pictures in stubs/server. Tests start it on a free port and point http.proxyHost at it.
 */
package com.android.yi.aynm;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
	static final String DIR = "stubs/server/";
	public final JSONObject data;
	final HttpServer server;

	public StubServer() throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(new File(DIR + "data.json").toPath()), "UTF-8"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}

	synchronized void handle(HttpExchange exchange) throws java.io.IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		byte[] body;
		int status = 200;
		try {
			if (path.startsWith("/img/")) {
				int cut = path.indexOf('!');
				body = Files.readAllBytes(new File(DIR + path.substring(5, cut < 0 ? path.length() : cut)).toPath());
			} else {
				Object answer = answer(path, query);
				if (answer == null) {
					status = 404;
					answer = new JSONObject().put("error", "not found");
				}
				body = answer.toString().getBytes("UTF-8");
			}
		} catch (Exception e) {
			status = 404;
			body = e.toString().getBytes("UTF-8");
		}
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	Object answer(String path, Map<String, String> query) throws Exception {
		JSONObject app = data.getJSONObject("app");
		JSONObject user = find("users", "code", query.get("code"));
		switch (path) {
		case "/app/info":
			return new JSONObject().put("is_allow_ad", app.get("is_allow_ad")).put("ad_app_id", app.get("ad_app_id"));
		case "/app/upgrade":
			return new JSONObject().put("version_code", app.get("version_code")).put("version_name", app.get("version_name"))
					.put("notes", app.get("notes")).put("url", app.get("url"));
		case "/poster/index":
			return listOf(data.getJSONArray("posters"));
		case "/product/category_relation":
			return listOf(data.getJSONArray("categories"));
		case "/information/public_list":
			return page(data.getJSONArray("information"), query, 20);
		case "/product/public_list":
			return page(data.getJSONArray("products"), query, 20);
		case "/business/public_list":
			return page(data.getJSONArray("businesses"), query, 20);
		case "/information/search_list":
			JSONArray found = new JSONArray();
			for (JSONObject item : items("information")) {
				if (item.getString("title").toLowerCase().contains(query.get("q").toLowerCase())) {
					found.put(item);
				}
			}
			return page(found, query, 20);
		case "/information/detail":
			return detail(find("information", "id", query.get("id")));
		case "/product/detail":
			return detail(find("products", "id", query.get("id")));
		case "/business/detail":
			return detail(find("businesses", "id", query.get("id")));
		case "/business/private_detail":
			return user == null ? null : detail(find("businesses", "id", user.getString("business")));
		case "/business/friend_action":
			if (user == null) {
				return null;
			}
			JSONArray rows = new JSONArray();
			JSONArray follows = user.getJSONArray("follows");
			for (int i = 0; i < follows.length(); i++) {
				JSONObject business = find("businesses", "id", follows.getString(i));
				rows.put(new JSONObject().put("id", business.get("id")).put("action", "1").put("title", business.get("name")));
				friendRows(rows, "products", "2", business);
				friendRows(rows, "information", "4", business);
			}
			return page(rows, query, 10);
		case "/user/login":
			JSONObject known = find("users", "name", query.get("user_name"));
			if (known == null || !known.getString("password").equals(query.get("user_password"))) {
				return new JSONObject().put("error", "wrong name or password");
			}
			return new JSONObject().put("code", known.get("code"));
		case "/user/register":
			String name = query.get("user_name");
			if (name == null || name.isEmpty() || find("users", "name", name) != null) {
				return new JSONObject().put("error", "name taken");
			}
			String code = "c-" + name;
			data.getJSONArray("users").put(new JSONObject().put("name", name).put("password", query.get("user_password"))
					.put("code", code).put("business", "").put("follows", new JSONArray()));
			return new JSONObject().put("code", code);
		}
		return null;
	}

	void friendRows(JSONArray rows, String kind, String action, JSONObject business) throws Exception {
		for (JSONObject item : items(kind)) {
			if (item.getString("business").equals(business.getString("id"))) {
				rows.put(new JSONObject().put("id", item.get("id")).put("action", action)
						.put("title", business.get("name") + ": " + item.get("title")));
			}
		}
	}

	java.util.List<JSONObject> items(String kind) throws Exception {
		java.util.List<JSONObject> list = new java.util.ArrayList<JSONObject>();
		JSONArray array = data.getJSONArray(kind);
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getJSONObject(i));
		}
		return list;
	}

	JSONObject find(String kind, String key, String value) throws Exception {
		for (JSONObject item : items(kind)) {
			if (item.getString(key).equals(value)) {
				return item;
			}
		}
		return null;
	}

	static JSONObject detail(JSONObject item) throws Exception {
		return item == null ? null : new JSONObject().put("data", item);
	}

	static JSONObject listOf(JSONArray array) throws Exception {
		return new JSONObject().put("data", array);
	}

	/** The page-th run of count items (page from 1) */
	static JSONObject page(JSONArray all, Map<String, String> query, int count) throws Exception {
		int size = query.containsKey("count") ? Integer.parseInt(query.get("count")) : count;
		int from = (query.containsKey("page") ? Integer.parseInt(query.get("page")) - 1 : 0) * size;
		JSONArray page = new JSONArray();
		for (int i = from; i < Math.min(all.length(), from + size); i++) {
			page.put(all.get(i));
		}
		return listOf(page);
	}
}
