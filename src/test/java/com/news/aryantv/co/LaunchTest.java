/*
 * Drives the splash screen Mainsplash under Robolectric and checks where it hands over next. Each
 * test first writes the server's JSON files, then starts the splash. It then idles the main looper
 * until the splash has started another activity, and inspects that intent and the statics the
 * splash filled.
 */
package com.news.aryantv.co;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	@Test
	public void splashLoadsAdsLinksAndVersionThenTheRefusedValidationShowsValidateFail() throws Exception {
		// Only these three replies are written; with them the splash must end up opening
		// ValidateFail.
		StandIn.put("ad.json", "{\"Ad\":[{\"id\":\"5\",\"ad_url\":\"ads/a.png\",\"ad_heading\":\"Sale\",\"date_time\":\"2026-06-01\"}]}");
		StandIn.put("livetv.json", "{\"URL\":[{\"youtube_url\":\"http://yt.example/live\",\"android_url\":\"rtsp://tv.example/live\"}]}");
		// The second version entry holds a null, and the assertion below needs current_version to
		// keep the first entry's value.
		StandIn.put("version.json", "{\"version\":[{\"current_version\":\"2.0.1\"},{\"current_version\":null}]}");
		ActivityController<Mainsplash> splash = Robolectric.buildActivity(Mainsplash.class).setup();
		StandIn.waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);

		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(ValidateFail.class.getName(), next.getComponent().getClassName());
		assertEquals(1, Mainsplash.add_length);
		// The relative ad_url must come back prefixed with the ad server's dashboard address.
		assertEquals("http://adserver.example/dashboard/ads/a.png", Mainsplash.Thumb[0]);
		assertEquals("2.0.1", Mainsplash.current_version);
		// Of the two live TV links, only android_url is expected as the first stored entry.
		assertEquals("rtsp://tv.example/live", Mainsplash.dh.getData(3, "livetv").get(0));
	}

	@Test
	public void splashWithoutNetworkOpensMainActivityWithThePushText() throws Exception {
		// Offline, the splash must still move on, to MainActivity rather than ValidateFail, and
		// carry the push extra across.
		StandIn.offline();
		ActivityController<Mainsplash> splash = Robolectric.buildActivity(Mainsplash.class,
				new Intent().putExtra("push", "Breaking")).setup();
		StandIn.waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);

		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Breaking", next.getStringExtra("push"));
	}
}
