/*
 * Loads the TV schedule for one week key off the UI thread and fills the shared static Tv_Schedule
 * arrays. When the requested date is today, it then checks the stored alarm times for that week
 * against the current clock. doInBackground does both steps only when the network is available.
 * onPostExecute hides the loading view and binds the title and time arrays, with date and week, to
 * the schedule list through a ScheduleAdapter. The arrays are replaced wholesale on each run, so
 * they should not be read while a task is running.
 */
package com.news.aryantv.co;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.news.aryantv.co.adapter.ScheduleAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * week picks both the JSON key and the "Tv_schedule" suffix; date is compared with today in
 * dd-MM-yyyy form, so the caller must pass that format for the alarm check to run.
 */
public class GetSchedule extends AsyncTask<Void, Integer, Void> {
	private Activity activity;
	private String week,date;
	public GetSchedule(Activity activity ,String week,String date) {
		this.activity = activity;
		this.week=week;
		this.date=date;

	}

	AlertDialog alert;

	/**
	 * hour_l and minute_l hold the 24-hour time of the alarm entry currently being checked in the
	 * loop below.
	 */
	int hour_l,minute_l;



	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	private String[] database_get_date;

	@Override
	protected Void doInBackground(Void... params)
	{
		if (Utils.isNetworkAvailable(activity))
		{
			try
			{
				// Another day's rows are not kept: a failed request or a reply without this week
				// key leaves the list empty.
				Tv_Schedule.ID = Tv_Schedule.title = Tv_Schedule.date = Tv_Schedule.time = Tv_Schedule.month = Tv_Schedule.day = new String[0];
				// A null reply skips parsing, so the empty arrays set just above reach the
				// adapter.
				String result = JSON.sendPostRequest("schedule","");
				Log.i("result news","result news"+result);
				if (result != null)
				{
					JSONObject mainJson = new JSONObject(result);
					// An array under the week key fills the lists; any other value gives a single
					// "No Schedules" row. A missing key throws and is logged below.
					Object thing = mainJson.get(week);
					if (thing instanceof JSONArray) {

						JSONArray Data= mainJson.getJSONArray(week);

						String thingClassName = Data.getClass().getName();
						Log.i("thing is a",
								"thing is a" + thingClassName);


						Tv_Schedule.ID=new String[Data.length()];
						Tv_Schedule.title= new String[Data.length()];
						Tv_Schedule.date= new String[Data.length()];
						Tv_Schedule.time= new String[Data.length()];
						Tv_Schedule.month= new String[Data.length()];
						Tv_Schedule.day= new String[Data.length()];



						// Each element must carry id, title, date, month, time and day; a missing
						// key throws, is logged, and leaves the arrays sized but partly null.
						for (int i = 0; i < Data.length(); i++) {
							JSONObject Json = Data.getJSONObject(i);
							Tv_Schedule.ID[i] = Json.getString("id");
							Tv_Schedule.title[i] = Json.getString("title");
							Tv_Schedule.date[i] = Json.getString("date");
							Tv_Schedule.month[i] = Json.getString("month");
							Tv_Schedule.time[i] = Json.getString("time");
							Tv_Schedule.day[i] = Json.getString("day");
							Log.i("test", "title " + Tv_Schedule.title[i]);

						}
					}
					else{
						Log.i("no data", "no data ");
						// Only title[0] and time[0] are filled here; the other one-element arrays
						// hold null.
						Tv_Schedule.ID=new String[1];
						Tv_Schedule.title= new String[1];
						Tv_Schedule.date= new String[1];
						Tv_Schedule.time= new String[1];
						Tv_Schedule.month= new String[1];
						Tv_Schedule.day= new String[1];
						Tv_Schedule.title[0] = "No Schedules";
						Tv_Schedule.time[0] = "00";
					}

				}
			}

			catch (Throwable t)
			{
				Log.e("result news", t.getMessage(), t);
			}

			// The clock is read after the fetch, so "now" is the moment the alarm check starts.
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
			String date_today = df.format(cal.getTime());
			int hourofday = cal.get(Calendar.HOUR_OF_DAY);
			int minute = cal.get(Calendar.MINUTE);


			if (date.equals(date_today)) {
				// The returned list is copied into data_alram_time, and the loop below reads
				// entries from that array.
				List<String> Data_time = Tv_Schedule.dh.getData(3,"Tv_schedule"+week);


				Tv_Schedule.data_alram_time = new String[Data_time.size()];


				for (int i = 0; i < Data_time.size(); i++) {
					Tv_Schedule.data_alram_time[i] = Data_time.get(i);
				}


				for (int nk = 0; nk < Tv_Schedule.data_alram_time.length; nk++) {

					String time_l = Tv_Schedule.data_alram_time[nk].toString();
					// Minutes are the two characters after the colon, e.g. "7:05 PM" gives 5, so
					// entries need two-digit minutes.
					minute_l = Integer.parseInt(time_l.substring(time_l.indexOf(":") + 1, time_l.indexOf(":") + 3));


					// Convert the stored 12-hour time to a 24-hour hour value
					if(time_l.contains("PM")) {

						// PM hours below 12 gain 12 ("7:05 PM" gives 19); 12 PM stays 12.
						hour_l = Integer.parseInt(time_l.substring(0, time_l.indexOf(":")));
						if(hour_l==12){
							hour_l=hour_l;
						}
						else{
							hour_l=hour_l+12;
						}


					}else{
						// AM hours are kept as they are, except 12, which becomes 0 ("12:30 AM"
						// gives 0:30).
						hour_l =  Integer.parseInt(time_l.substring(0, time_l.indexOf(":")));
						if(hour_l==12) {
							hour_l = hour_l-12;
						}

					}

					// Remove alarms whose time has already passed today
					if(hourofday>hour_l||(hourofday==hour_l&&minute>=minute_l)) {
						// An entry counts as passed once the current time reaches it: at 19:05,
						// "7:05 PM" qualifies because equal minutes count, while "7:06 PM" does
						// not.
						Tv_Schedule.dh.delete(Tv_Schedule.data_alram_time[nk], "Tv_schedule"+week);

					}
				}
			}
			}
		return null;
	}


	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// onPostExecute runs on the UI thread, so views can be touched here; the adapter receives
		// the arrays exactly as doInBackground left them, including the single "No Schedules" row
		// or an empty list.
		Tv_Schedule.loading.setVisibility(View.GONE);
		ScheduleAdapter adapter2 = new ScheduleAdapter(activity, Tv_Schedule.title,Tv_Schedule.time,date,week);
		Tv_Schedule.schedule_list.setAdapter(adapter2);
	}

}
