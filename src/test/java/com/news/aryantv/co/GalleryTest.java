/*
 * Robolectric tests for the gallery and video sections. setUp serves fixed replies for each
 * request path through StandIn and opens the main screen. Each test picks a slide-menu group and
 * waits for the background load before checking adapters, titles and started intents. The album
 * test runs three rounds (fresh replies, unreadable replies and offline) to show that saved data
 * keeps the albums and photos working.
 */
package com.news.aryantv.co;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.news.aryantv.co.adapter.AlbumsAdapter;
import com.news.aryantv.co.details.PhotoViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	MainActivity main;

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		StandIn.put("rss/index.xml", StandIn.rss("Top", "<img src=\"http://x.example/files/a.jpg\"> t"));
		StandIn.put("albums.json", "{\"albums\":[{\"id\":\"3\",\"title\":\"Floods\",\"path\":\"a/1.jpg\",\"description\":\"River\"}]}");
		StandIn.put("album/3.json", "{\"album\":{\"photos\":[{\"pid\":\"11\",\"title\":\"Bridge\",\"path\":\"p/1.jpg\",\"description\":\"x\"},"
				+ "{\"pid\":\"12\",\"title\":\"Boat\",\"path\":\"p/2.jpg\",\"description\":\"y\"}]}}");
		StandIn.put("videos.json", "{\"videos\":[{\"title\":\"Live debate\",\"description\":\"d\",\"image\":\"http://media.example/v.jpg\","
				+ "\"video_url\":\"rtsp://media.example/debate\",\"video_image\":\"http://media.example/vi.jpg\"}]}");
		// The replies are registered before the main screen opens, so its first loads already find
		// them.
		main = MainScreenTest.openMain();
	}

	/**
	 * Clicks a menu group by position: 5 opens Gallery and 6 opens Videos, as the title checks
	 * confirm.
	 */
	void menu(int group) {
		((ExpandableListView) MainActivity.menu.findViewById(android.R.id.list)).performItemClick(null, group, 0);
	}

	PhotoViewActivity openAlbum() throws Exception {
		Gallery_Images_Fragment.albums.performItemClick(null, 0, 0);
		// The album click starts its activity only after a background load, hence the wait.
		StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent photos = shadowOf(main).getNextStartedActivity();
		assertEquals(PhotoViewActivity.class.getName(), photos.getComponent().getClassName());
		// setup drives the viewer through create, start and resume, so its pager has pages.
		return Robolectric.buildActivity(PhotoViewActivity.class, photos).setup().get();
	}

	@Test
	public void albumsGridOpensTheAlbumsPhotosInTheViewerAndWorksOfflineFromTheCache() throws Exception {
		menu(5);
		// Waits for exactly one album, matching the single entry in albums.json.
		StandIn.waitFor(() -> Gallery_Images_Fragment.albums.getAdapter() != null && Gallery_Images_Fragment.albums.getAdapter().getCount() == 1);
		assertEquals("Gallery", MainActivity.tvTitle.getText().toString());
		assertEquals("Floods", Gallery_Images_Fragment.albums.getAdapter().getItem(0));
		// Another album adapter leaves the images of this one alone.
		new AlbumsAdapter(main, new String[0], new String[0], new String[0]);
		Gallery_Images_Fragment.albums.getAdapter().getView(0, null, Gallery_Images_Fragment.albums);
		ViewPager pager = (ViewPager) openAlbum().findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		// Page 0 carries the first photo's title from album/3.json.
		assertEquals("Bridge", ((TextView) pager.getChildAt(0).findViewById(R.id.textView2)).getText().toString());

		// Online, replies that can't be read keep the saved albums and photos, and the album opens
		// from them.
		StandIn.put("albums.json", "not json");
		StandIn.put("album/3.json", "not json");
		menu(5);
		StandIn.waitFor(() -> Gallery_Images_Fragment.albums.getAdapter() != null);
		// Clearing the in-memory photo arrays makes the two pages come only from what was saved.
		Gallery_Images_Fragment.SubImage = Gallery_Images_Fragment.SubName = new String[0];
		assertEquals(2, ((ViewPager) openAlbum().findViewById(R.id.pager)).getAdapter().getCount());

		StandIn.offline();
		// With the album and photo names cleared and no network, both lists must come from saved
		// data.
		Gallery_Images_Fragment.Name = new String[0];
		Gallery_Images_Fragment.SubName = new String[0];
		menu(5);
		StandIn.waitFor(() -> Gallery_Images_Fragment.albums.getAdapter() != null);
		assertEquals("Floods", Gallery_Images_Fragment.albums.getAdapter().getItem(0));
		assertEquals(2, ((ViewPager) openAlbum().findViewById(R.id.pager)).getAdapter().getCount());
	}

	@Test
	public void videosListAndATapSendsThePlayActionWithTheUrl() throws Exception {
		menu(6);
		StandIn.waitFor(() -> list() != null && list().getAdapter() != null);
		assertEquals("Videos", MainActivity.tvTitle.getText().toString());
		// The first row shows the title from videos.json.
		assertEquals("Live debate", list().getAdapter().getItem(0));
		list().performItemClick(null, 0, 0);
		// The tap must start the play action carrying that entry's video_url.
		Intent play = shadowOf(main).getNextStartedActivity();
		assertEquals(AppConstants.VIDEO_PLAY_ACTION, play.getAction());
		assertEquals("rtsp://media.example/debate", play.getStringExtra(AppConstants.VIDEO_PLAY_ACTION_EXTRA_URL));
	}

	@Test
	public void videosWithoutNetworkShowTheAlert() throws Exception {
		StandIn.offline();
		menu(6);
		// Offline, choosing Videos must raise the alert with exactly this text.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No network connection!", shadowOf(alert).getMessage().toString());
	}

	ListView list() {
		// The content frame's listView1, which the videos fragment inflates.
		return (ListView) main.findViewById(R.id.activity_main_content_fragment).findViewById(R.id.listView1);
	}
}
