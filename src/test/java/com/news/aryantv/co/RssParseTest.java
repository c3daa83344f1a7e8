/*
 * Runs GetNews_RSS.parse on a feed written through StandIn and checks the parallel arrays it fills
 * on Gallery_News_Fragment, which are Name, Image, Des and Date by item index. The five items
 * cover a picture with HTML and entities, an empty title, a single-quoted src, no picture, and an
 * item with neither title nor pubDate.
 */
package com.news.aryantv.co;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RssParseTest {

	static final String FEED = "http://newsportal.example/?feed=rss2";

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		// The parse stores its result through this static, so it is given a handler built on the
		// test application.
		Gallery_News_Fragment.dh = new DatabaseHandler(RuntimeEnvironment.getApplication());
	}

	@Test
	public void imageComesFromTheDescriptionTextIsCleanedAndAnEmptyTitleIsBlank() throws Exception {
		// The extra item appended after the rss helper's output has only a description.
		StandIn.put("rss/index.xml", StandIn.rss(
				"Dam opens", "<p><img src=\"http://newsportal.example/files/dam.jpg\" />Gates&nbsp;opened\nat noon</p>",
				"", "<img src=\"http://newsportal.example/files/b.jpg\"> Untitled",
				"Quoted", "<img src='http://newsportal.example/files/q.jpg'> <b>Bold</b> text",
				"Plain", "<p>No <b>picture</b></p>")
				.replace("</channel>", "<item><description>No title</description></item></channel>"));
		GetNews_RSS.parse(FEED);

		assertArrayEquals(new String[] {"Dam opens", "", "Quoted", "Plain", ""}, Gallery_News_Fragment.Name);
		// The image URL keeps its host and folder but gains imagecache/android_1_img before the
		// file name.
		assertEquals("http://newsportal.example/files/imagecache/android_1_img/dam.jpg", Gallery_News_Fragment.Image[0]);
		// Tags are dropped, and the nbsp entity and the newline each become a single space.
		assertEquals("Gates opened at noon", Gallery_News_Fragment.Des[0]);
		// The pubDate text is kept exactly as the feed gives it.
		assertEquals("Mon, 01 Jun 2026 10:00:00 +0000", Gallery_News_Fragment.Date[0]);
		// A single-quoted src is not read: no image, the text still cleaned.
		assertEquals("", Gallery_News_Fragment.Image[2]);
		assertEquals("Bold text", Gallery_News_Fragment.Des[2]);
		// Without an image the text is cleaned and the date kept.
		assertEquals("No picture", Gallery_News_Fragment.Des[3]);
		assertEquals("Mon, 04 Jun 2026 10:00:00 +0000", Gallery_News_Fragment.Date[3]);
		assertEquals("No title", Gallery_News_Fragment.Des[4]);
		// The stored copy, under "programme" plus the feed URL, holds the first item's cleaned
		// description.
		assertEquals("Gates opened at noon", Gallery_News_Fragment.dh.getData(3, "programme" + FEED).get(0));
	}
}
