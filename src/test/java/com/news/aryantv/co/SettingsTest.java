/*
 * Tests the settings screen, reached as flat position 10 of MainActivity's slide menu. It covers
 * the push toggle with its GCM registration, the About Us and Contact Us pages, the feedback form,
 * and a push message's path through the splash to MainActivity. Activities and services started by
 * a click are only recorded by Robolectric, so each is read back from the shadows and then built
 * or run by hand.
 */
package com.news.aryantv.co;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	Application app = RuntimeEnvironment.getApplication();
	SettingsActivity settings;

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ExpandableListView) MainActivity.menu.findViewById(android.R.id.list)).performItemClick(null, 10, 0);
		// The settings activity is built from the intent the menu click started.
		settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	SharedPreferences push() {
		// The push choice is kept in the "pushdialog" preferences under pushenabled.
		return app.getSharedPreferences("pushdialog", Context.MODE_PRIVATE);
	}

	@Test
	public void tickingPushRegistersTheDeviceAndUntickingClearsIt() throws Exception {
		// The first list row is the push toggle, and ticking it starts the registration service.
		settings.getListView().performItemClick(null, 0, 0);
		StandIn.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
		Intent registration = shadowOf(app).getNextStartedService();
		// onHandleIntent is called directly, so the registration runs on this thread.
		Robolectric.buildService(GCMIntentService.class, registration).create().get().onHandleIntent(registration);
		StandIn.waitFor(() -> "Device registered for push notifications".equals(ShadowToast.getTextOfLatestToast()));

		// The id GCMRegistrar holds on the device must be the one sent to the server as regId.
		assertEquals(GCMRegistrar.getRegistrationId(app), StandIn.server.received("andenduser").get(0).get("regId"));
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));
		assertTrue(push().getBoolean("pushenabled", false));

		settings.getListView().performItemClick(null, 0, 0);
		// The default here is true, so reading false proves the value was written.
		assertFalse(push().getBoolean("pushenabled", true));
	}

	String heading(int button) {
		settings.findViewById(button).performClick();
		// Each button starts MoreActivities, and its heading tells which page was opened.
		MoreActivities more = Robolectric.buildActivity(MoreActivities.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		return ((TextView) more.findViewById(R.id.heading_TV)).getText().toString();
	}

	@Test
	public void aboutUsAndContactUs() {
		assertEquals("About Us", heading(R.id.aboutUs_id1));
		assertEquals("Contact Us", heading(R.id.company_id1));
	}

	@Test
	public void feedbackReachesTheServerAndAnEmptyFieldIsRefused() throws Exception {
		settings.findViewById(R.id.feedbackform).performClick();
		FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		((EditText) form.findViewById(R.id.feedback_name)).setText("Asha");
		((EditText) form.findViewById(R.id.feedback_email)).setText("asha@example.org");
		// The message is still empty, so the form refuses and sends nothing.
		form.findViewById(R.id.feedback_send).performClick();
		assertEquals("Please enter your name, email and message", ShadowToast.getTextOfLatestToast());

		((EditText) form.findViewById(R.id.feedback_message)).setText("More local news");
		form.findViewById(R.id.feedback_send).performClick();
		StandIn.waitFor(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
		// Only the complete form reached the server.
		assertEquals(1, StandIn.server.received("addcontact").size());
		assertEquals("More local news", StandIn.server.received("addcontact").get(0).get("message"));
		assertEquals("Asha", StandIn.server.received("addcontact").get(0).get("name"));

		// A form that can't reach the server is not reported as sent.
		StandIn.apiDown(() -> {
			// With the API unreachable, the same complete form must end on the failure toast.
			form.findViewById(R.id.feedback_send).performClick();
			StandIn.waitFor(() -> "Could not send your feedback".equals(ShadowToast.getTextOfLatestToast()));
		});
	}

	@Test
	public void aPushMessagesNotificationOpensTheSplashAndMainActivityShowsTheText() throws Exception {
		// A GCM receive intent carrying the text under "message".
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Flood alert");
		Robolectric.buildService(GCMIntentService.class, message).create().get().onHandleIntent(message);
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		// The notification's content intent goes to the splash, not straight to MainActivity.
		Intent splash = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(Mainsplash.class.getName(), splash.getComponent().getClassName());

		// Offline, the splash moves on without loading.
		StandIn.offline();
		Mainsplash screen = Robolectric.buildActivity(Mainsplash.class, splash).setup().get();
		StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		// MainActivity, built from the splash's intent, must show the pushed text as a toast.
		Robolectric.buildActivity(MainActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
		assertTrue(ShadowToast.showedToast("Flood alert"));
	}
}
