/*
 * Tests the TV schedule screen Tv_Schedule, with its day buttons and per-programme reminders.
 * setUp writes a schedule with one programme per weekday, titled with its day and set at 07:30 AM,
 * so any list shown can be matched to its day. day() gives the lowercase English day name a number
 * of days from today, as the buttons show it. Reminders are checked through Robolectric's shadow
 * AlarmManager and NotificationManager, and through the stored reminder times keyed "Tv_schedule"
 * plus the day.
 */
package com.news.aryantv.co;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

	static final String[] DAYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
	Context context = RuntimeEnvironment.getApplication();
	String schedule;

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		StringBuilder schedule = new StringBuilder("{");
		for (String day : DAYS) {
			schedule.append("\"").append(day).append("\":[{\"id\":\"1\",\"title\":\"Morning news ").append(day)
					.append("\",\"date\":\"1\",\"month\":\"1\",\"time\":\"07:30 AM\",\"day\":\"").append(day).append("\"}],");
		}
		// The trailing "x" entry closes the object after the comma the loop leaves behind each
		// day.
		this.schedule = schedule.append("\"x\":0}").toString();
		StandIn.put("schedule.json", this.schedule);
	}

	static String day(int fromToday) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, fromToday);
		// Locale.ENGLISH keeps the day names English whatever the default locale; they are
		// lowercased to match the buttons.
		return new SimpleDateFormat("EEE", Locale.ENGLISH).format(calendar.getTime()).toLowerCase();
	}

	static Tv_Schedule open() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ExpandableListView) MainActivity.menu.findViewById(android.R.id.list)).performItemClick(null, 9, 0);
		// The menu click started the schedule intent, and the screen is built from it as the
		// system would.
		Tv_Schedule screen = Robolectric.buildActivity(Tv_Schedule.class, shadowOf(main).getNextStartedActivity()).setup().get();
		StandIn.waitFor(() -> Tv_Schedule.schedule_list.getAdapter() != null);
		return screen;
	}

	@Test
	public void dayButtonsFromTodayADaysListAndAReminderSetFiredAndCancelled() throws Exception {
		Tv_Schedule screen = open();
		assertEquals(day(0), ((Button) screen.findViewById(R.id.day1)).getText().toString());
		assertEquals(day(1), ((Button) screen.findViewById(R.id.day2)).getText().toString());
		// The first button is today, so the list opens on today's programme.
		assertEquals("Morning news " + day(0), Tv_Schedule.schedule_list.getAdapter().getItem(0));

		// Turned sideways, the screen keeps its labels and list, and a day's button fills the list shown.
		Configuration land = new Configuration(screen.getResources().getConfiguration());
		land.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// Calling onConfigurationChanged directly keeps the same activity instance instead of
		// recreating it.
		screen.onConfigurationChanged(land);
		assertEquals(day(1), ((Button) screen.findViewById(R.id.day2)).getText().toString());
		screen.findViewById(R.id.day2).performClick();
		StandIn.waitFor(() -> ("Morning news " + day(1)).equals(((ListView) screen.findViewById(R.id.list)).getAdapter().getItem(0)));
		ListView list = Tv_Schedule.schedule_list;
		// A freshly inflated row of the list now shown, which is day2's programme; its checkbox
		// stays referenced as reminder below.
		CheckBox reminder = (CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.alarm_toggle);
		reminder.setChecked(true);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		// The expected trigger is 07:30 on tomorrow's date, where tomorrow is found by adding
		// 86400000 ms, one day, to now.
		assertEquals("07:30 " + new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() + 86400000L)),
				new SimpleDateFormat("HH:mm dd-MM-yyyy").format(at.getTime()));
		// The stored time keeps the schedule's twelve-hour text.
		assertEquals(Arrays.asList("07:30 AM"), Tv_Schedule.dh.getData(3, "Tv_schedule" + day(1)));
		// A newly inflated row reads the stored reminder back and comes up checked.
		assertTrue(((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.alarm_toggle)).isChecked());

		// Firing the alarm's PendingIntent by hand plays the part of the set time arriving.
		alarm.operation.send();
		StandIn.waitFor(() -> shadowOf(notifications()).getAllNotifications().size() == 1);
		Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
		assertEquals("Morning news " + day(1), notification.tickerText);
		// Tapping the notification must lead back to the schedule screen.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(Tv_Schedule.class.getName(), open.getComponent().getClassName());

		reminder.setChecked(false);
		// Unticking cancels the alarm and removes the stored time.
		assertNull(alarms.getNextScheduledAlarm());
		assertTrue(Tv_Schedule.dh.getData(3, "Tv_schedule" + day(1)).isEmpty());

		// Reminders at the same minute of two days are two alarms; cancelling one keeps the other.
		reminder.setChecked(true);
		// reminder, ticked again above, still belongs to tomorrow's programme, and day3 is the day
		// after.
		screen.findViewById(R.id.day3).performClick();
		StandIn.waitFor(() -> ("Morning news " + day(2)).equals(Tv_Schedule.schedule_list.getAdapter().getItem(0)));
		((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.alarm_toggle)).setChecked(true);
		// The two programmes share the 07:30 minute on different dates, so both alarms stay
		// scheduled.
		assertEquals(2, alarms.getScheduledAlarms().size());
		reminder.setChecked(false);
		assertEquals(1, alarms.getScheduledAlarms().size());
	}

	@Test
	public void openedOfflineADayLoadsOnceOnlineAndAFailedOrIncompleteReplyShowsNoOtherDay() throws Exception {
		// Opened offline (brought back from recents, say): the day buttons work once online.
		StandIn.offline();
		// Built without the menu's intent, as when the screen is restored on its own.
		Tv_Schedule screen = Robolectric.buildActivity(Tv_Schedule.class).setup().get();
		assertEquals(day(0), ((Button) screen.findViewById(R.id.day1)).getText().toString());
		StandIn.online();
		screen.findViewById(R.id.day2).performClick();
		StandIn.waitFor(() -> Tv_Schedule.schedule_list.getAdapter() != null
				&& ("Morning news " + day(1)).equals(Tv_Schedule.schedule_list.getAdapter().getItem(0)));

		// A reply without the day, then no reply at all: the list is empty, not another day's.
		StandIn.put("schedule.json", "{}");
		// The reply has no entry for the day, so the list must be empty rather than keep the
		// previous day's programme.
		screen.findViewById(R.id.day3).performClick();
		StandIn.waitFor(() -> Tv_Schedule.schedule_list.getAdapter().getCount() == 0);

		StandIn.put("schedule.json", schedule);
		screen.findViewById(R.id.day2).performClick();
		// Back on the full schedule, day2 shows its one programme again, so the next empty list
		// can only come from the failed request.
		StandIn.waitFor(() -> Tv_Schedule.schedule_list.getAdapter().getCount() == 1);
		// Inside apiDown the request can't connect, and the list must again end up empty.
		StandIn.apiDown(() -> {
			screen.findViewById(R.id.day4).performClick();
			StandIn.waitFor(() -> Tv_Schedule.schedule_list.getAdapter().getCount() == 0);
		});
	}

	NotificationManager notifications() {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void aReminderOfflineLeadsToTheSplash() throws Exception {
		StandIn.offline();
		// onReceive is called directly, with the programme title under "pgm".
		new ReminderService().onReceive(context, new Intent().putExtra("pgm", "Late show"));
		Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
		assertEquals("Late show", notification.tickerText);
		// Offline, the reminder's notification opens the splash rather than the schedule.
		assertEquals(Mainsplash.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void todaysPassedRemindersArePrunedReadingTwelveHourTimes() throws Exception {
		// The three times are stored under today's key before the screen opens.
		String week = day(0);
		DatabaseHandler dh = new DatabaseHandler(context);
		for (String time : new String[] {"12:00 AM", "12:30 PM", "11:59 PM"}) {
			dh.addfav(1, "p", time, "", "", "Tv_schedule" + week);
		}
		open();
		Calendar now = Calendar.getInstance();
		// Minutes since midnight; at 09:00, for example, this is 540.
		int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		// 12:00 AM is midnight and always passed; 12:30 PM is half past noon.
		assertFalse(dh.getData(3, "Tv_schedule" + week).contains("12:00 AM"));
		// 12:30 PM is minute 750; at 09:00, 540 < 750, so it has not passed and must still be
		// stored.
		assertEquals(minutes < 12 * 60 + 30, dh.getData(3, "Tv_schedule" + week).contains("12:30 PM"));
		// 11:59 PM is minute 1439, so it stays unless the test runs in the day's last minute.
		assertEquals(minutes < 23 * 60 + 59, dh.getData(3, "Tv_schedule" + week).contains("11:59 PM"));
	}
}
