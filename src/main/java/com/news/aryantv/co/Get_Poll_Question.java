/*
 * Fetches the current poll in the background and fills the poll screen with its question and its
 * yes, no and can't-say percentages. doInBackground reads only the first entry of the "poll" array
 * into instance fields. onPostExecute uses the question to choose between the no-poll message and
 * the results view. It also uses the "onetimevote" preferences to hide the voting layout when the
 * poll has changed since the last vote.
 */
package com.news.aryantv.co;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

public class Get_Poll_Question extends AsyncTask<Void, Integer, Void>
{
	String quest;

	/**
	 * Static, so it keeps the last loaded id across tasks and can be read by other classes.
	 */
	public static String poll_id;

	String date,vote_count;
	String cannot_say,no,yes;
	private Activity activity;

	public Get_Poll_Question(Activity activity)
	{
		this.activity = activity;
	}


	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}


	@Override
	protected Void doInBackground(Void... params)
	{
		if (Utils.isNetworkAvailable(activity))
		{
			JSON json = new JSON();
			try
			{
				String result = json.sendPostRequest_Poll_question_get();
				Log.d("ludan", "result" + result);

				if (result != null)
				{
					JSONObject jsonObject = new JSONObject(result);
					JSONArray polls = jsonObject.getJSONArray("poll");

					Log.d("ludan","Len : " +polls.length());

					// An empty "poll" array makes getJSONObject(0) throw; the catch leaves quest
					// null, which selects the no-poll branch.
					JSONObject poll = polls.getJSONObject(0);
					vote_count = poll.getString("total_poll");

					quest = poll.getString("question");

					date = poll.getString("datetime");

					yes = poll.getString("yes");

					no = poll.getString("no");

					cannot_say = poll.getString("cantsay");

					poll_id = poll.getString("id");
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}


	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// A null question also results from no network or a null reply.
		if(quest == null)
		{
			Poll_Main.nopoll.setVisibility(View.VISIBLE);
			Poll_Main.poll_progressbar.setVisibility(View.INVISIBLE);
			Toast.makeText(activity, "This Feature is not Active Now !", Toast.LENGTH_SHORT).show();
		}
		else{
			Poll_Main.que_tv1.setText(quest);


        Poll_Main.poll_progressbar.setVisibility(View.INVISIBLE);
         Poll_Main.poll_scrollview.setVisibility(View.VISIBLE);
			// If no vote is recorded, the current poll id is stored first.
			SharedPreferences vote_information = activity.getSharedPreferences("onetimevote", Activity.MODE_PRIVATE);
			Boolean vote = vote_information.getBoolean("vote", false);
			// Without a recorded vote, the stored id is set to this poll here, so the id check
			// below matches and the voting layout stays visible; the layout is hidden only after a
			// vote on an earlier poll.
			if (vote==false){
				SharedPreferences.Editor editor = vote_information.edit();
				editor.putString("voteid_visible",poll_id);
				editor.commit();

			}

        // A new poll hides the previous voting layout
        if (!vote_information.getString("voteid_visible","null").equals(poll_id)){
			SharedPreferences.Editor editor = vote_information.edit();
			editor.putString("voteid_visible",poll_id);
			editor.commit();

           Poll_Main.main_poll_layout.setVisibility(View.INVISIBLE);

       }

			// Missing counts default to "0" so the parsing below always has a number.
			if(vote_count==null) {
				vote_count="0";
			}
			if(yes==null){
				yes="0";
			}
			if(no==null){
				no="0";
			}
			if(cannot_say==null){
				cannot_say="0";
			}
			double total_get = Double.parseDouble(vote_count);
			double yes_get =  Double.parseDouble(yes);
			double no_get =  Double.parseDouble(no);
			double cant_get =  Double.parseDouble(cannot_say);
			// Each share is rounded on its own: a total of 40 with yes 30, no 8 and cant 2 gives
			// 75%, 20% and 5%, while 1 of 3 each gives 33% three times, summing to 99. A total of
			// 0 with zero counts gives NaN, which Math.round turns into 0%.
			double yes_calc = Math.round((yes_get / total_get)*100);
			double no_calc = Math.round((no_get  / total_get)*100);
			double cant_calc = Math.round((cant_get  / total_get)*100);

			long yes_set = (Math.round(yes_calc));
			long no_set =  (Math.round(no_calc));
			long cant_set = (Math.round(cant_calc));

			Poll_Main.yescount_tv.setText(String.valueOf(yes_set) + "%");
			Poll_Main.nocount_tv.setText(String.valueOf(no_set) + "%");
			Poll_Main.cantcount_tv.setText(String.valueOf(cant_set) + "%");

			// The bars span 0 to 100, so the rounded percentage serves directly as the progress
			// value.
			Poll_Main.yes_pb.setMax(100);
			Poll_Main.yes_pb.setProgress((int) yes_set);
			Poll_Main.no_pb.setMax(100);
			Poll_Main.no_pb.setProgress((int) no_set);
			Poll_Main.cant_pb.setMax(100);
			Poll_Main.cant_pb.setProgress((int) cant_set);

	}
	}
}
