/*
 * Stand-in for every server the app talks to (its API and ad server, the news feeds, the image
 * hosts, the push server and Twitter's API), none of which can be reached here. The hosts file in
 * stubs/ points their names at 127.0.0.2, where this listens on ports 80 and 443. Answers come
 * from a data folder; poll counts come from the votes received; ad views, feedback, comments and
 * push registrations are recorded; Twitter answers only with a token it issued for the consumer
 * key and secret named in twitter/consumer.properties. The licence check (validate) is always
 * refused.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

	private static final String API = "/dashboard/index.php/api/";

	private final HttpServer http;
	private final HttpsServer https;
	private volatile File data;
	private final Map<String, List<Map<String, String>>> received = new LinkedHashMap<>();
	private final Map<String, int[]> votes = new LinkedHashMap<>();
	private final Set<String> tokens = new HashSet<>();

	public StandInServer(File data) throws Exception {
		this.data = data;
		http = HttpServer.create(new InetSocketAddress("127.0.0.2", 80), 0);
		http.createContext("/", this::answer);
		https = HttpsServer.create(new InetSocketAddress("127.0.0.2", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls()));
		https.createContext("/", this::answer);
		http.start();
		https.start();
	}

	private static SSLContext tls() throws Exception {
		char[] password = "standin".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
		kmf.init(keys, password);
		SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
		context.init(kmf.getKeyManagers(), null, null);
		return context;
	}

	/** Points the answers at another data folder; what was received and voted stays. */
	public void setData(File data) {
		this.data = data;
	}

	public void stop() {
		http.stop(0);
		https.stop(0);
	}

	/** The forms that reached an endpoint, such as "adstatus", "addcontact" or "andenduser". */
	public synchronized List<Map<String, String>> received(String endpoint) {
		return new ArrayList<>(received.getOrDefault(endpoint, new ArrayList<>()));
	}

	private void answer(HttpExchange exchange) throws IOException {
		try {
			String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
			String path = exchange.getRequestURI().getPath();
			Map<String, String> form = form(exchange);
			// Any path ending in an image extension gets the same grey PNG from any host, labelled
			// image/png even when a JPEG or GIF was asked for.
			if (path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
				send(exchange, 200, "image/png", placeholder());
			} else if (host.equals("api.twitter.com")) {
				twitter(exchange, path, form);
			} else if (path.startsWith(API)) {
				api(exchange, path.substring(API.length()), form);
			} else if (host.equals("newsportal.example") || host.equals("feeds.feedburner.com")) {
				String name = path.equals("/") ? "index" : path.substring(1);
				file(exchange, "rss/" + name + ".xml", "application/rss+xml");
			} else {
				send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", "error".getBytes(StandardCharsets.UTF_8));
		}
	}

	private void api(HttpExchange exchange, String endpoint, Map<String, String> form) throws IOException {
		switch (endpoint) {
		case "validate":
			json(exchange, 200, "{\"error\":\"This copy of the app is not licensed\"}");
			break;
		case "getpoll":
			json(exchange, 200, poll());
			break;
		case "addpoll":
			record(endpoint, form);
			vote(form);
			json(exchange, 200, "{\"status\":\"success\"}");
			break;
		case "addcontact":
			record(endpoint, form);
			json(exchange, 200, "{\"status\":\"success\",\"message\":\"Thank you for your feedback\"}");
			break;
		case "adstatus":
		case "addcomment":
		case "andenduser":
			record(endpoint, form);
			json(exchange, 200, "{\"status\":\"success\"}");
			break;
		default:
			file(exchange, endpoint + ".json", "application/json");
		}
	}

	private synchronized void record(String endpoint, Map<String, String> form) {
		received.computeIfAbsent(endpoint, k -> new ArrayList<>()).add(form);
	}

	/** poll.properties gives id, question, datetime and the starting yes, no and cantsay counts. */
	private synchronized int[] counts(Properties poll) {
		return votes.computeIfAbsent(poll.getProperty("id"), id -> new int[] {
				Integer.parseInt(poll.getProperty("yes", "0")), Integer.parseInt(poll.getProperty("no", "0")),
				Integer.parseInt(poll.getProperty("cantsay", "0"))});
	}

	private String poll() throws IOException {
		Properties poll = properties("poll.properties");
		if (poll == null) {
			return "{\"poll\":[]}";
		}
		int[] c = counts(poll);
		return "{\"poll\":[{\"id\":\"" + poll.getProperty("id") + "\",\"question\":" + quote(poll.getProperty("question"))
				+ ",\"datetime\":\"" + poll.getProperty("datetime", "") + "\",\"total_poll\":\"" + (c[0] + c[1] + c[2])
				+ "\",\"yes\":\"" + c[0] + "\",\"no\":\"" + c[1] + "\",\"cantsay\":\"" + c[2] + "\"}]}";
	}

	private synchronized void vote(Map<String, String> form) throws IOException {
		Properties poll = properties("poll.properties");
		if (poll == null) {
			return;
		}
		int[] c = counts(poll);
		String[] choices = {"yes", "no", "cantsay"};
		for (int i = 0; i < choices.length; i++) {
			if ("1".equals(form.get(choices[i]))) {
				c[i]++;
			}
		}
	}

	private void twitter(HttpExchange exchange, String path, Map<String, String> form) throws IOException {
		String auth = exchange.getRequestHeaders().getFirst("Authorization");
		if (path.equals("/oauth2/token")) {
			Properties consumer = properties("twitter/consumer.properties");
			// The key and secret are joined as they stand. Twitter's app-only flow has the client
			// URL-encode each one before joining them, so a key with characters that change under
			// encoding would be refused here.
			String expected = consumer == null ? null : "Basic " + Base64.getEncoder().encodeToString(
					(consumer.getProperty("key") + ":" + consumer.getProperty("secret")).getBytes(StandardCharsets.UTF_8));
			if (expected == null || !expected.equals(auth) || !"client_credentials".equals(form.get("grant_type"))) {
				json(exchange, 403, "{\"errors\":[{\"code\":99,\"message\":\"Unable to verify your credentials\"}]}");
				return;
			}
			// Every granted request gets a new token, and all of them stay valid. Twitter instead
			// returns the same token for an app until that token is invalidated.
			String token = UUID.randomUUID().toString().replace("-", "");
			synchronized (this) {
				tokens.add(token);
			}
			json(exchange, 200, "{\"token_type\":\"bearer\",\"access_token\":\"" + token + "\"}");
			return;
		}
		boolean issued;
		synchronized (this) {
			issued = auth != null && auth.startsWith("Bearer ") && tokens.contains(auth.substring(7));
		}
		if (!issued) {
			json(exchange, 401, "{\"errors\":[{\"code\":89,\"message\":\"Invalid or expired token\"}]}");
			return;
		}
		String screenName = query(exchange).get("screen_name");
		// Only these two API paths are served; any other Twitter path, real or not, gets the 404
		// code 34 answer.
		String kind = path.equals("/1.1/users/show.json") ? "" : path.equals("/1.1/statuses/user_timeline.json") ? "_timeline" : null;
		if (kind == null || screenName == null) {
			json(exchange, 404, "{\"errors\":[{\"code\":34,\"message\":\"Sorry, that page does not exist\"}]}");
		} else {
			// The file name must match screen_name exactly, though Twitter treats screen names
			// without regard to case. An unknown user gets a plain-text 404 here rather than
			// Twitter's JSON error.
			file(exchange, "twitter/" + screenName + kind + ".json", "application/json");
		}
	}

	private Properties properties(String name) throws IOException {
		File file = new File(data, name);
		if (!file.isFile()) {
			return null;
		}
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
		}
		return properties;
	}

	private void file(HttpExchange exchange, String name, String type) throws IOException {
		File file = new File(data, name);
		if (file.isFile()) {
			send(exchange, 200, type, Files.readAllBytes(file.toPath()));
		} else {
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void json(HttpExchange exchange, int status, String body) throws IOException {
		send(exchange, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		exchange.getRequestBody().transferTo(body);
		return decode(body.toString(StandardCharsets.UTF_8));
	}

	private static Map<String, String> query(HttpExchange exchange) {
		return decode(exchange.getRequestURI().getRawQuery());
	}

	private static Map<String, String> decode(String encoded) {
		Map<String, String> values = new LinkedHashMap<>();
		if (encoded == null || encoded.isEmpty()) {
			return values;
		}
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return values;
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static byte[] placeholder;

	/** A plain grey 8x8 PNG for every image the app asks for. */
	private static synchronized byte[] placeholder() throws IOException {
		if (placeholder == null) {
			java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 8; x++) {
				for (int y = 0; y < 8; y++) {
					image.setRGB(x, y, 0x888888);
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			javax.imageio.ImageIO.write(image, "png", out);
			placeholder = out.toByteArray();
		}
		return placeholder;
	}
}
