/*
 * Tests the poll screen Poll_Main, reached from MainActivity's slide menu. poll() writes the
 * server's poll file with an id and vote counts. open() starts MainActivity, clicks the poll entry
 * and builds the activity from the intent that click started. It then waits until either the poll
 * or the no-poll view shows. The three percent labels are read together through percentages(), and
 * the votes the server got through server.received("addpoll").
 */
package com.news.aryantv.co;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PollTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	static void poll(String id, int yes, int no, int cantsay) throws Exception {
		// The properties hold the id, the question and the three vote counts, one per line.
		StandIn.put("poll.properties", "id=" + id + "\nquestion=Should the bridge be rebuilt?\nyes=" + yes + "\nno=" + no + "\ncantsay=" + cantsay + "\n");
	}

	/** Opens the poll from the slide menu and waits for it to load. */
	static Poll_Main open() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ExpandableListView) MainActivity.menu.findViewById(android.R.id.list)).performItemClick(null, 7, 0);
		// Robolectric records the started intent without launching it, so the poll activity is
		// built from it by hand.
		Intent intent = shadowOf(main).getNextStartedActivity();
		Poll_Main poll = Robolectric.buildActivity(Poll_Main.class, intent).setup().get();
		StandIn.waitFor(() -> Poll_Main.poll_scrollview.getVisibility() == View.VISIBLE || Poll_Main.nopoll.getVisibility() == View.VISIBLE);
		return poll;
	}

	static String percentages() {
		return Poll_Main.yescount_tv.getText() + " " + Poll_Main.nocount_tv.getText() + " " + Poll_Main.cantcount_tv.getText();
	}

	@Test
	public void questionAndPercentagesThenAVoteCountsAndASecondVoteIsRefused() throws Exception {
		poll("7", 2, 1, 1);
		Poll_Main screen = open();
		assertEquals("Should the bridge be rebuilt?", Poll_Main.que_tv1.getText().toString());
		// 2 yes, 1 no and 1 can't say make 4 votes: 2/4 is 50%, and 1/4 is 25% each for the
		// others.
		assertEquals("50% 25% 25%", percentages());
		assertEquals(50, Poll_Main.yes_pb.getProgress());

		// A vote tapped offline is not sent and not kept: it can be cast once online.
		StandIn.offline();
		screen.findViewById(R.id.yesbuttonpressed).performClick();
		assertEquals("No network connection!", ShadowToast.getTextOfLatestToast());
		StandIn.online();
		screen.findViewById(R.id.yesbuttonpressed).performClick();
		// After the online vote, yes has 3 of 5: 60%, 20%, 20%.
		StandIn.waitFor(() -> percentages().equals("60% 20% 20%"));
		// The server got yes set to 1 for the one vote cast.
		assertEquals("1", StandIn.server.received("addpoll").get(0).get("yes"));

		screen.findViewById(R.id.nobuttonpressed).performClick();
		assertEquals("Already Voted", ShadowToast.getTextOfLatestToast());
		// The refused second vote sent no request.
		assertEquals(1, StandIn.server.received("addpoll").size());
	}

	@Test
	public void aNewPollIdTakesAVoteAgain() throws Exception {
		poll("20", 1, 0, 0);
		open().findViewById(R.id.nobuttonpressed).performClick();
		// Poll 20 had 1 yes; a no vote makes 1 and 1 of 2, so 50% each and 0% can't say.
		StandIn.waitFor(() -> percentages().equals("50% 50% 0%"));
		poll("21", 0, 0, 1);
		// A new id is a new poll, so the earlier vote doesn't block this one: 0, 0, 1 plus one
		// can't say is 0, 0, 2, which gives 100% can't say.
		open().findViewById(R.id.maybebuttonpressed).performClick();
		StandIn.waitFor(() -> percentages().equals("0% 0% 100%"));
	}

	@Test
	public void noPollSaysSo() throws Exception {
		// No poll file is written in this test.
		open();
		assertEquals(View.VISIBLE, Poll_Main.nopoll.getVisibility());
		assertEquals("This Feature is not Active Now !", ShadowToast.getTextOfLatestToast());
	}
}
