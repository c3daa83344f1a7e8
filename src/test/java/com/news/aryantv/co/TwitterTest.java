package com.news.aryantv.co;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ExpandableListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwitterTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		StandIn.put("twitter/sample_channel.json", "{\"name\":\"Sample\",\"location\":\"Patna\",\"profile_image_url\":\"http://images.example/p.png\","
				+ "\"statuses_count\":120,\"followers_count\":45,\"friends_count\":7,\"favourites_count\":3}");
		StandIn.put("twitter/sample_channel_timeline.json", "[{\"text\":\"Polls open at 7\",\"retweet_count\":2,\"favorite_count\":5}]");
	}

	@Test
	public void profileCountsAndTheTimelinesTweets() throws Exception {
		StandIn.put("twitter/consumer.properties", "key=YOUR_CONSUMER_KEY\nsecret=YOUR_CONSUMER_SECRET\n");
		Robolectric.buildActivity(MainActivity.class).setup();
		((ExpandableListView) MainActivity.menu.findViewById(android.R.id.list)).performItemClick(null, 8, 0);
		// The answers arrive asynchronously, so the test polls. It also waits for followers to
		// read 45, so the count assertions don't run before the profile has arrived.
		StandIn.waitFor(() -> Gallery_Twitter_Fragment.tweet_list != null && Gallery_Twitter_Fragment.tweet_list.getAdapter() != null
				&& "45".equals(Gallery_Twitter_Fragment.followers.getText().toString()));
		assertEquals("Patna", Gallery_Twitter_Fragment.location_dis.getText().toString());
		// From the sample profile: statuses_count, followers_count, friends_count and
		// favourites_count, in that order.
		assertEquals("120 45 7 3", Gallery_Twitter_Fragment.tweets.getText() + " " + Gallery_Twitter_Fragment.followers.getText() + " "
				+ Gallery_Twitter_Fragment.following.getText() + " " + Gallery_Twitter_Fragment.favourtes.getText());
		assertEquals("Polls open at 7", Gallery_Twitter_Fragment.tweet_list.getAdapter().getItem(0));
	}

	@Test
	public void otherCredentialsGetNoTokenAndNoAnswer() throws Exception {
		// The server now expects credentials built from "another" and "app", not the ones the app
		// sends, so it issues no token and the call gives null.
		StandIn.put("twitter/consumer.properties", "key=another\nsecret=app\n");
		assertNull(new JSON_Twitter().sendPostRequest("https://api.twitter.com/1.1/users/show.json?screen_name=sample_channel"));
	}
}
