package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server, on 127.0.0.1: accounts in memory (register, login, password reset), messages
 * per user, the newest app version and the pack files of a folder. A run reaches it by setting
 * the JVM's http.proxyHost/http.proxyPort to it, so the app keeps its own host in its URLs.
 */
public class AppServer implements HttpHandler
{
	private final HttpServer http;
	private final File packDir;
	private final int latestVersion;
	private final Map<String, String> passwords = new HashMap<String, String>();
	private final List<JSONObject> messages = new ArrayList<JSONObject>();

	public AppServer(File packDir, int latestVersion) throws IOException
	{
		this.packDir = packDir;
		this.latestVersion = latestVersion;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this);
		http.start();
	}

	/** Starts a server and points the JVM's HTTP proxy at it. */
	public static AppServer startAsProxy(File packDir, int latestVersion) throws IOException
	{
		AppServer server = new AppServer(packDir, latestVersion);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.http.getAddress().getPort()));
		return server;
	}

	/** Adds an account; the password is the one the app sends (already encoded). */
	public synchronized boolean register(String phone, String password)
	{
		return passwords.putIfAbsent(phone, password) == null;
	}

	/** A new message for a user; sendno counts up from 1. */
	public synchronized void addMessage(String username, String title, String url) throws JSONException
	{
		messages.add(new JSONObject().put("username", username).put("sendno", messages.size() + 1)
				.put("send_time", System.currentTimeMillis() / 1000).put("n_title", title).put("url", url));
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		File pack = new File(packDir, path.substring(path.lastIndexOf('/') + 1));
		if (path.startsWith("/pack/") && !pack.isFile())
		{
			exchange.sendResponseHeaders(404, -1);
			return;
		}
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
		{
			String[] kv = pair.split("=", 2);
			if (kv.length == 2)
				form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
		}
		try
		{
			byte[] bytes = path.startsWith("/pack/") ? Files.readAllBytes(pack.toPath())
					: answer(pack.getName(), form).toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		} catch (JSONException e)
		{
			throw new IOException(e);
		}
	}

	private JSONObject answer(String action, Map<String, String> form) throws JSONException
	{
		String phone = form.get("phone");
		switch (action)
		{
		case "register":
			return register(phone, form.get("password")) ? ok(null) : error("该手机号已注册");
		case "login":
			if (!passwords.containsKey(phone))
				return error("该手机号未注册");
			if (!passwords.get(phone).equals(form.get("password")))
				return error("密码错误");
			return ok(new JSONObject().put("phone", phone).put("nickname", "用户" + phone.substring(phone.length() - 4))
					.put("score", 0));
		case "reset_password":
			if (passwords.replace(phone, form.get("password")) == null)
				return error("该手机号未注册");
			return ok(null);
		case "message":
			JSONArray list = new JSONArray();
			for (JSONObject message : messages)
			{
				if (message.getString("username").equals(form.get("username"))
						&& message.getInt("sendno") > Integer.parseInt(form.get("message_id")))
					list.put(message);
			}
			return ok(list);
		case "update":
			return ok(new JSONObject().put("version_code", latestVersion).put("version_name", latestVersion + ".0"));
		default:
			return error("未知请求");
		}
	}

	private static JSONObject ok(Object data) throws JSONException
	{
		return new JSONObject().put("code", 0).put("data", data);
	}

	private static JSONObject error(String message) throws JSONException
	{
		return new JSONObject().put("code", 1).put("message", message);
	}
}
