/*
 * Exercises MainActivity's home list, slide menu, ad banner, news ticker and Facebook link through
 * Robolectric. Every test reads the list through Gallery_News_Fragment's static news_list, so
 * openMain waits until that list's adapter has rows before any assertion. row() then builds a
 * fresh row view for an item, skipping the PullToRefresh header. Server replies come from files
 * written with StandIn.put, and outgoing reports are read back with server.received. Ads are
 * loaded by running the splash first, because the banner rotates the ads the splash stored.
 */
package com.news.aryantv.co;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.news.aryantv.co.details.News_detailsActivity_RSS;

import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Descriptions start with this image tag, so the parser finds a picture and the text after it
	 * becomes the story's description.
	 */
	static final String IMG = "<img src=\"http://newsportal.example/files/a.jpg\" /> ";

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		// An empty ticker list, so the ticker bar stays hidden unless a test writes headlines.
		StandIn.put("newsticker.json", "{\"newsticker\":[]}");
		StandIn.put("rss/index.xml", StandIn.rss("Top one", IMG + "First <b>story</b>", "Top two", IMG + "Second story"));
	}

	static MainActivity openMain() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// rows() is null until the fragment has set an adapter, so it is checked before getCount.
		StandIn.waitFor(() -> rows() != null && rows().getCount() > 0);
		return main;
	}

	static ListAdapter rows() {
		return Gallery_News_Fragment.news_list.getRefreshableView().getAdapter();
	}

	/** The text of a list row's view, the header row of PullToRefresh left out. */
	static String row(int position, int textId) {
		ListView list = Gallery_News_Fragment.news_list.getRefreshableView();
		// A null convertView makes the adapter inflate a new row on every call, so the text read
		// is what the adapter binds now, not a recycled view.
		View view = rows().getView(position + list.getHeaderViewsCount(), null, list);
		return ((TextView) view.findViewById(textId)).getText().toString();
	}

	@Test
	public void homeShowsTopStoriesWithHeadlineAndDatedRowsAndReloadsOnPull() throws Exception {
		openMain();
		assertEquals("Home", MainActivity.tvTitle.getText().toString());
		// The first item uses the headline layout with textView2; later items use the dated row
		// layout with textView1.
		assertEquals("Top one", row(0, R.id.textView2));
		assertEquals("Top two", row(1, R.id.textView1));
		// The second feed item's pubDate, day 02 from StandIn.rss, reformatted as day, abbreviated
		// month name and year.
		assertEquals("02/Jun/2026", row(1, R.id.text_rownews));
		// A device in another language still reads the feed's English month.
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.FRENCH);
		try {
			assertEquals("02/juin/2026", row(1, R.id.text_rownews));
		} finally {
			// Restored in finally so a failed assertion doesn't leave French as the default for
			// later tests.
			Locale.setDefault(locale);
		}

		StandIn.put("rss/index.xml", StandIn.rss("Fresh", IMG + "New", "Fresher", IMG + "Newer"));
		pull(Gallery_News_Fragment.news_list);
		// The pull must make the fragment fetch the feed again, so the first row turns into the
		// new headline.
		StandIn.waitFor(() -> row(0, R.id.textView2).equals("Fresh"));
	}

	/** A finger pulling the list down from its top, as PullToRefresh reacts to it. */
	static void pull(View list) {
		long time = SystemClock.uptimeMillis();
		// All events share one timestamp, and the down lands at y 10, at the list's top.
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
		// 25 moves in 60-pixel steps, from 60 to 1500, drag the list far down before release.
		for (int y = 60; y <= 1500; y += 60) {
			list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		// Lifting the finger at the end of the drag is what ends the pull gesture.
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 1500, 0));
	}

	@Test
	public void homeOfflineShowsTheCachedList() throws Exception {
		// The first open, online, loads the feed and leaves it stored.
		openMain();
		StandIn.offline();
		// Emptying the in-memory titles makes the second, offline open depend on the stored copy
		// rather than on the arrays left by the first.
		Gallery_News_Fragment.Name = new String[0];
		openMain();
		assertEquals("Top one", row(0, R.id.textView2));
		// The second story's description must also come back from the stored copy.
		assertEquals("Second story", Gallery_News_Fragment.Des[1]);
	}

	@Test
	public void menuEntriesSwitchTheSectionAndBackToHome() throws Exception {
		StandIn.put("rss/co/sFAY.xml", StandIn.rss("Bihar story", IMG + "Patna"));
		StandIn.put("rss/co/ludt.xml", StandIn.rss("Sports story", IMG + "Match"));
		StandIn.put("rss/co/giWO.xml", StandIn.rss("Film story", IMG + "Premiere"));
		StandIn.put("rss/co/oIXq.xml", StandIn.rss("Market story", IMG + "Shares"));
		MainActivity main = openMain();
		ExpandableListView menu = (ExpandableListView) MainActivity.menu.findViewById(android.R.id.list);
		// Flat positions: opening Sports closes News, so its third child is at 5.
		String[][] clicks = {{"1", "2", "Bihar", "Bihar story"}, {"6", "5", "Sports", "Sports story"},
				{"6", null, "Entertainment", "Film story"}, {"7", null, "Business", "Market story"}, {"0", null, "Home", "Top one"}};
		for (String[] click : clicks) {
			menu.performItemClick(null, Integer.parseInt(click[0]), 0);
			if (click[1] != null) {
				menu.performItemClick(null, Integer.parseInt(click[1]), 0);
			}
			StandIn.waitFor(() -> rows() != null && rows().getCount() > 0 && row(0, R.id.textView2).equals(click[3]));
			assertEquals(click[2], MainActivity.tvTitle.getText().toString());
			// Every menu choice must also close the slide menu.
			assertTrue(!MainActivity.menu.isMenuShowing());
		}

		// Turning the device recreates the screen on the section shown, in the same process.
		menu.performItemClick(null, 7, 0);
		StandIn.waitFor(() -> row(0, R.id.textView2).equals("Market story"));
		main.recreate();
		StandIn.waitFor(() -> rows() != null && rows().getCount() > 0 && row(0, R.id.textView2).equals("Market story"));
		assertEquals("Business", MainActivity.tvTitle.getText().toString());
		// The activity is recreated in place, without the app killing its process.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	/** Runs the splash, which loads the ads of ad.json, up to ValidateFail. */
	static void loadAds(String ads) throws Exception {
		StandIn.put("ad.json", "{\"Ad\":[" + ads + "]}");
		// The splash ends by finishing itself, which is the signal that its ad loading is done.
		Mainsplash splash = Robolectric.buildActivity(Mainsplash.class).setup().get();
		StandIn.waitFor(splash::isFinishing);
	}

	@Test
	public void newsRowOpensTheDetailsScreenWithThatArticleAndTheAdBanner() throws Exception {
		// Two ads, ids 5 and 8.
		loadAds("{\"id\":\"5\",\"ad_url\":\"a.png\",\"ad_heading\":\"A\",\"date_time\":\"d\"},"
				+ "{\"id\":\"8\",\"ad_url\":\"b.png\",\"ad_heading\":\"B\",\"date_time\":\"d\"}");
		MainActivity main = openMain();
		ListView list = Gallery_News_Fragment.news_list.getRefreshableView();
		// Raw position 2 counts the PullToRefresh header, so this opens the second story.
		list.performItemClick(null, 2, 0);
		Intent details = shadowOf(main).getNextStartedActivity();
		// Pausing the main screen puts it behind the details screen, as a real start would.
		getInstrumentation().callActivityOnPause(main);
		assertEquals(News_detailsActivity_RSS.class.getName(), details.getComponent().getClassName());
		News_detailsActivity_RSS screen = Robolectric.buildActivity(News_detailsActivity_RSS.class, details).setup().get();
		assertEquals("Top two", ((TextView) screen.findViewById(R.id.textView1)).getText().toString());
		assertEquals("Second story", ((TextView) screen.findViewById(R.id.textView2)).getText().toString());
		assertEquals(1, News_detailsActivity_RSS.add_flag_2nd);
		// Advances the main looper's clock by 8 seconds so the banner's delayed steps run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		StandIn.waitFor(() -> News_detailsActivity_RSS.adv_rl.getVisibility() == View.VISIBLE);
		// The main screen is behind it: the details banner reports the ad it shows.
		StandIn.waitFor(() -> StandIn.server.received("adstatus").stream().anyMatch(ad -> "8".equals(ad.get("ad_id"))));
	}

	@Test
	public void tickerShowsTheJoinedHeadlinesAndHidesWithNone() throws Exception {
		openMain();
		// A condition that holds at once just runs the main looper one time, which lets the empty
		// ticker reply apply.
		StandIn.waitFor(() -> true);
		assertNotEquals(View.VISIBLE, MainActivity.layout_scroll.getVisibility());

		StandIn.put("newsticker.json", "{\"newsticker\":[{\"id\":\"1\",\"news_ticker\":\"Rain\"},{\"id\":\"2\",\"news_ticker\":\"Polls\"}]}");
		openMain();
		StandIn.waitFor(() -> MainActivity.scrolltext.getText().length() > 0);
		// Each headline is followed by the separator, the last one included.
		assertEquals("Rain --- Polls --- ", MainActivity.scrolltext.getText().toString());
		assertEquals(View.VISIBLE, MainActivity.layout_scroll.getVisibility());
	}

	@Test
	public void adBannerRotatesAndReportsEachAdsFirstView() throws Exception {
		// Three ads, ids 5, 6 and 7, in that order.
		loadAds("{\"id\":\"5\",\"ad_url\":\"a.png\",\"ad_heading\":\"A\",\"date_time\":\"d\"},"
				+ "{\"id\":\"6\",\"ad_url\":\"b.png\",\"ad_heading\":\"B\",\"date_time\":\"d\"},"
				+ "{\"id\":\"7\",\"ad_url\":\"c.png\",\"ad_heading\":\"C\",\"date_time\":\"d\"}");
		MainActivity first = openMain();
		// Opening the screen shows the first ad and reports it.
		StandIn.waitFor(() -> StandIn.server.received("adstatus").size() >= 1);
		// Another screen in front: the ad it rotates to off screen is not reported.
		getInstrumentation().callActivityOnPause(first);
		// While the screen is paused, 8 seconds of looper time move the rotation on to ad 6
		// without reporting it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		// Real time for any background report request to arrive before counting.
		Thread.sleep(300);
		assertEquals(1, StandIn.server.received("adstatus").size());
		// A second MainActivity starts no second rotation; the one rotation reports its next ad.
		openMain();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		StandIn.waitFor(() -> StandIn.server.received("adstatus").size() >= 2);
		Thread.sleep(300);
		assertEquals(2, StandIn.server.received("adstatus").size());
		assertEquals("5", StandIn.server.received("adstatus").get(0).get("ad_id"));
		// Ad 6 was shown while paused and never reported, so the reports go 5, then 7.
		assertEquals("7", StandIn.server.received("adstatus").get(1).get("ad_id"));
		// A push notification opened later runs the splash again, which here loads no ads, then
		// one: the rotation goes on with what there is.
		loadAds("");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		loadAds("{\"id\":\"9\",\"ad_url\":\"d.png\",\"ad_heading\":\"D\",\"date_time\":\"d\"}");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		StandIn.waitFor(() -> StandIn.server.received("adstatus").stream().anyMatch(ad -> "9".equals(ad.get("ad_id"))));
	}

	@Test
	public void facebookLinkOpensTheWebViewOnThatPageAndOfflineToasts() throws Exception {
		MainActivity main = openMain();
		// The Facebook link lives in the slide menu's layout, not on the main screen.
		View facebook = MainActivity.menu.findViewById(R.id.facebook_open_id);
		facebook.performClick();
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(Gallery_Web_View.class.getName(), web.getComponent().getClassName());
		Gallery_Web_View page = Robolectric.buildActivity(Gallery_Web_View.class, web).setup().get();
		assertEquals("Facebook", page.getTitle().toString());
		// The WebView is the first child the page puts in its content frame, and the URL it last
		// loaded must be the channel's page.
		assertEquals("https://www.facebook.com/examplenewschannel",
				shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());

		StandIn.offline();
		// The same link tapped offline opens no page and only shows a toast.
		facebook.performClick();
		assertEquals("Please Check The Internet Connection", ShadowToast.getTextOfLatestToast());
	}
}
