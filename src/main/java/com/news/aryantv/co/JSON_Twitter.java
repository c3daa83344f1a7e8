/*
 * Makes one authenticated GET per call. It first posts the client credentials to the token
 * endpoint and checks that the reply is a bearer token. It then sends the real request with that
 * token and returns the body. No token is kept between calls, so every request costs two round
 * trips.
 */
package com.news.aryantv.co;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Twitter API 1.1 with application-only auth: a bearer token for the consumer key and secret,
 * then the request itself with that token.
 */
public class JSON_Twitter {

	static final String CONSUMER_KEY = "YOUR_CONSUMER_KEY";
	static final String CONSUMER_SECRET = "YOUR_CONSUMER_SECRET";
	static final String TOKEN_URL = "https://api.twitter.com/oauth2/token";

	/** The body of a GET of url, or null on any failure. */
	public String sendPostRequest(String url) {
		try {
			// Key and secret are URL-encoded before being joined with a colon and Base64-encoded,
			// the form application-only auth expects.
			String credentials = URLEncoder.encode(CONSUMER_KEY, "UTF-8") + ":" + URLEncoder.encode(CONSUMER_SECRET, "UTF-8");
			HttpURLConnection post = (HttpURLConnection) new URL(TOKEN_URL).openConnection();
			post.setRequestMethod("POST");
			post.setDoOutput(true);
			// NO_WRAP keeps the Base64 text on one line, since a line break would corrupt the
			// header.
			post.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes("UTF-8"), Base64.NO_WRAP));
			post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = post.getOutputStream();
			out.write("grant_type=client_credentials".getBytes("UTF-8"));
			out.close();
			String token = body(post);
			if (token == null) {
				return null;
			}
			// Read into Authenticated, whose token type must be "bearer".
			JSONObject json = new JSONObject(token);
			Authenticated auth = new Authenticated();
			auth.access_token = json.getString("access_token");
			auth.token_type = json.getString("token_type");
			if (!"bearer".equals(auth.token_type)) {
				return null;
			}
			HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
			// The connection's default method is GET.
			get.setRequestProperty("Authorization", "Bearer " + auth.access_token);
			return body(get);
		} catch (Exception e) {
			// Network, JSON and encoding failures all end here as null.
			Log.e("twitter", "request failed", e);
			return null;
		}
	}

	/** The answer's body, or null unless the status is 200. */
	private static String body(HttpURLConnection connection) throws Exception {
		// Any status other than 200, from the token post or from the request, makes the caller
		// return null.
		if (connection.getResponseCode() != 200) {
			return null;
		}
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Reads until no more bytes arrive. The bytes are gathered first and decoded as UTF-8 only
		// at the end, so multi-byte characters split across buffers stay intact.
		for (int n; (n = in.read(buffer)) > 0;) {
			body.write(buffer, 0, n);
		}
		in.close();
		return body.toString("UTF-8");
	}
}
