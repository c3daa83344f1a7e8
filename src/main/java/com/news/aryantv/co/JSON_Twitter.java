package com.news.aryantv.co;

import android.util.Base64;
import android.util.Log;

import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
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
			Authenticated auth = authenticate();
			if (auth == null || !"bearer".equals(auth.token_type)) {
				return null;
			}
			HttpGet get = new HttpGet(url);
			get.setHeader("Authorization", "Bearer " + auth.access_token);
			HttpResponse res = new DefaultHttpClient().execute(get);
			String body = EntityUtils.toString(res.getEntity());
			return res.getStatusLine().getStatusCode() == 200 ? body : null;
		} catch (Exception e) {
			Log.e("twitter", "request failed", e);
			return null;
		}
	}

	private Authenticated authenticate() throws Exception {
		String credentials = URLEncoder.encode(CONSUMER_KEY, "UTF-8") + ":" + URLEncoder.encode(CONSUMER_SECRET, "UTF-8");
		HttpPost post = new HttpPost(TOKEN_URL);
		post.setHeader("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes("UTF-8"), Base64.NO_WRAP));
		post.setHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		post.setEntity(new StringEntity("grant_type=client_credentials"));
		HttpResponse res = new DefaultHttpClient().execute(post);
		String body = EntityUtils.toString(res.getEntity());
		if (res.getStatusLine().getStatusCode() != 200) {
			return null;
		}
		JSONObject json = new JSONObject(body);
		Authenticated auth = new Authenticated();
		auth.access_token = json.getString("access_token");
		auth.token_type = json.getString("token_type");
		return auth;
	}
}
