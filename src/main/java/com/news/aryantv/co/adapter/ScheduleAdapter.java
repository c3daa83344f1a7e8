/*
 * Builds each schedule row from parallel title and time arrays. Checking a reminder box sets an
 * alarm through Tv_Schedule.Alarm_set and stores a row; unchecking it cancels the alarm and
 * deletes that row.
 */
package com.news.aryantv.co.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.news.aryantv.co.R;
import com.news.aryantv.co.Tv_Schedule;

/**
 * One row per programme of a day, with a reminder toggle. A reminder's time is stored under
 * "Tv_schedule"+week in column 3, where GetSchedule prunes passed ones.
 */
public class ScheduleAdapter extends ArrayAdapter<String> {

	private final Activity activity;
	private final String[] title, time;
	private final String date, week;

	public ScheduleAdapter(Activity activity, String[] title, String[] time, String date, String week) {
		super(activity, R.layout.row_schedule, title);
		this.activity = activity;
		this.title = title;
		this.time = time;
		this.date = date;
		this.week = week;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, so no state carries over from recycled views.
		View row = activity.getLayoutInflater().inflate(R.layout.row_schedule, parent, false);
		((TextView) row.findViewById(R.id.textView1)).setText(title[position]);
		CheckBox reminder = (CheckBox) row.findViewById(R.id.alarm_toggle);
		// The "No Schedules" row has no time of day to be reminded at.
		if (!time[position].contains(":")) {
			reminder.setVisibility(View.GONE);
			return row;
		}
		((TextView) row.findViewById(R.id.textView2)).setText(time[position]);
		// The checked state is set before the listener is attached, so showing a row never fires
		// Alarm_set.
		reminder.setChecked(Tv_Schedule.dh.getData(3, "Tv_schedule" + week).contains(time[position]));
		reminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				String[] dmy = date.split("-");
				String t = time[position];
				// Converts 12-hour time to 24-hour: "9:30 PM" gives 9 % 12 + 12 = 21, "12:15 AM"
				// gives 0, and "12:15 PM" gives 12.
				int hour = Integer.parseInt(t.substring(0, t.indexOf(":"))) % 12;
				if (t.contains("PM")) {
					hour += 12;
				}
				// Minutes are the two characters after the colon, so "9:30 PM" gives 30.
				int minute = Integer.parseInt(t.substring(t.indexOf(":") + 1, t.indexOf(":") + 3));
				// The date's three "-" parts are passed in order; the last argument is 1 when
				// checked and 2 when unchecked.
				Tv_Schedule.Alarm_set(activity, Integer.parseInt(dmy[0]), Integer.parseInt(dmy[1]), Integer.parseInt(dmy[2]),
						hour, minute, title[position], t, checked ? 1 : 2);
				if (checked) {
					// The time is stored as the third field, the value that the getData(3, ...)
					// check above and the delete below match on.
					Tv_Schedule.dh.addfav(position, title[position], t, "", date, "Tv_schedule" + week);
				} else {
					Tv_Schedule.dh.delete(t, "Tv_schedule" + week);
				}
			}
		});
		return row;
	}
}
