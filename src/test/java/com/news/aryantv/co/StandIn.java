/*
 * Shared fixture for every test class. It keeps one StandInServer for the whole run and gives each
 * test a fresh data folder, which put fills with reply files. It also switches the network on and
 * off through Robolectric's ConnectivityManager shadow and can make the API unreachable. waitFor
 * keeps the main looper running while background work finishes.
 */
package com.news.aryantv.co;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandInServer;

/** Test helpers: the stand-in server with each test's own data, the network switch and waiting. */
final class StandIn {

	/**
	 * Created on the first start call and kept; later calls only point it at a new folder.
	 */
	static StandInServer server;
	/**
	 * The current test's folder; put writes under it.
	 */
	static File data;

	/** A fresh, empty data folder for this test; the server starts once for the run. */
	static void start() throws Exception {
		// Zeroed so ad state left by an earlier splash run doesn't carry into this test.
		Mainsplash.add_length = 0;
		Mainsplash.add_onetime = 0;
		data = Files.createTempDirectory("standin").toFile();
		if (server == null) {
			server = new StandInServer(data);
		}
		// Every test, the first included, hands the server its own folder.
		server.setData(data);
	}

	static void put(String name, String content) throws Exception {
		File file = new File(data, name);
		// Creates the parent folders for names with a path, such as those under rss/.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	/** An RSS feed with items of (title, description). */
	static String rss(String... titleAndDescription) {
		StringBuilder items = new StringBuilder();
		for (int i = 0; i < titleAndDescription.length; i += 2) {
			// Arguments are read in pairs, so they must come in pairs. Pair k gets pubDate day 0
			// followed by k+1, so the second pair gets 02. Each description goes inside CDATA, so
			// HTML in it needs no escaping.
			items.append("<item><title>").append(titleAndDescription[i]).append("</title><pubDate>Mon, 0")
					.append(i / 2 + 1).append(" Jun 2026 10:00:00 +0000</pubDate><description><![CDATA[")
					.append(titleAndDescription[i + 1]).append("]]></description></item>");
		}
		return "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>t</title>" + items + "</channel></rss>";
	}

	static void offline() {
		// Clearing the active network makes the ConnectivityManager report no connection.
		network(null);
	}

	static void online() {
		// A connected Wi-Fi network that reports itself as available.
		network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED));
	}

	private static void network(NetworkInfo active) {
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(active);
	}

	/** Runs the action with the app's API at a port of this machine where nothing listens. */
	static void apiDown(Action action) throws Exception {
		String api = MainActivity.BaseUrl;
		MainActivity.BaseUrl = "http://newsapp.example:81/dashboard/index.php/api/";
		try {
			action.run();
		} finally {
			// Restored in finally so a failing action doesn't leave later tests on the unreachable
			// address.
			MainActivity.BaseUrl = api;
		}
	}

	interface Action {
		void run() throws Exception;
	}

	/** Runs the main looper until the condition holds, for at most 20 seconds. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// Runs every task now due on the main looper, so results posted from background
			// threads are applied before the check.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// The deadline is checked after the condition, so a condition met on the last pass
			// still succeeds.
			Assert.assertTrue("timed out", System.currentTimeMillis() < end);
			// A real sleep gives background threads time to make progress between passes.
			Thread.sleep(50);
		}
	}
}
