/*
 * The common request path for every service. post builds a URL-encoded form from alternating names
 * and values, posts it to API_URL plus the path, and parses the JSON reply into the requested type
 * with one shared Gson. Any I/O or parse failure becomes NetConnectErrorException, which callers
 * either show as a toast or turn into an error reply.
 */
package com.selvotix.blive.net.service;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zthdev.exception.NetConnectErrorException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 后台接口的公共部分: 表单POST, JSON应答
 */
public class BLBaseService {
	/** 后台地址: 本机, 即后台替身监听之处; -Dblive.api 可改 */
	public static String API_URL = System.getProperty("blive.api", "http://127.0.0.1:8480");
	/**
	 * Created once and shared by all calls; it holds no per-call state.
	 */
	private static final Gson GSON = new Gson();

	/** 以 名,值,名,值... 的表单调用 path, 把应答读成 type */
	protected <T> T post(String path, Type type, Object... params) throws NetConnectErrorException {
		try {
			StringBuilder form = new StringBuilder();
			// params must alternate name and value: ("userid", 1, "num", 3) gives userid=1&num=3.
			// Only the values are encoded; names go in as given.
			for (int i = 0; i < params.length; i += 2) {
				form.append(i == 0 ? "" : "&").append(params[i]).append('=')
						.append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
			}
			// A reply status of 400 or more makes getInputStream throw IOException, so it also
			// ends as NetConnectErrorException.
			HttpURLConnection conn = (HttpURLConnection) new URL(API_URL + path).openConnection();
			// Connect within 5 s and wait at most 10 s for data, so a server that never answers
			// fails the call instead of holding it forever.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			// Sending a body turns the request into a POST.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(form.toString().getBytes("UTF-8"));
			}
			try (Reader in = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
				// An empty reply body parses to null rather than throwing, so callers see null.
				return GSON.fromJson(in, type);
			}
		} catch (IOException | JsonParseException e) {
			throw new NetConnectErrorException(e);
		}
	}
}
