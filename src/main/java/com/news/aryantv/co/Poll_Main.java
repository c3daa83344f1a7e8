/*
 * Shows one poll question with yes, no and can't-say buttons, allows one vote per poll on this
 * device, and reveals the result panels after a vote. onCreate binds views into static fields,
 * starts Get_Poll_Question and wires the three buttons. Each button checks the "onetimevote"
 * preferences, records the loaded Get_Poll_Question.poll_id, sets vote_select and calls the static
 * Send_Poll_Details. Send_Poll_Details posts the vote through JSON.send_Post_poll and refetches
 * the poll, or removes the stored poll id when offline. onStart and onStop pair the analytics
 * tracker calls.
 */
package com.news.aryantv.co;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.google.analytics.tracking.android.EasyTracker;

@SuppressWarnings("unused")
public class Poll_Main extends SherlockActivity {
	/**
	 * Holds the latest choice as "yes", "no" or "cantsay"; each button assigns it just before
	 * calling Send_Poll_Details.
	 */
	public static String vote_select;
	/**
	 * Set in onCreate to the current screen, because the static Send_Poll_Details has no instance
	 * of its own and needs a context for the network check, preferences, toasts and the refetch.
	 */
	public static Activity activity;
	Button yesButton, noButton, maybeButton;
	RelativeLayout poll_yesll, poll_noll, poll_cantll;
	RadioButton vote_rb;
	public static ImageView nopoll;
	String vote;
	public static TextView yescount_tv, nocount_tv, cantcount_tv,
			tv2, tv3, tv4;
	TextView title_head;
	RelativeLayout back;
	public static ProgressBar yes_pb, no_pb, cant_pb;
	public static LinearLayout main_poll_layout;
	public static ScrollView poll_scrollview;
	public static ProgressBar poll_progressbar;
	/**
	 * Non-null from the moment a vote post is created until its onPostExecute clears it.
	 */
	static AsyncTask<Void, Void, Void> mSendVote;
	public static TextView que_tv1;
	public static String old_poll_id = "amal";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.poll);

		activity = this;

		nopoll = (ImageView) findViewById(R.id.nopoll_id);
		poll_scrollview = (ScrollView) findViewById(R.id.poll_scrollview_id);
		poll_progressbar = (ProgressBar) findViewById(R.id.poll_progressbar_id);
		yescount_tv = (TextView) findViewById(R.id.poll_yescount_id);
		nocount_tv = (TextView) findViewById(R.id.poll_nocount_id);
		cantcount_tv = (TextView) findViewById(R.id.poll_cantcount_id);
		new Get_Poll_Question(this).execute();
		poll_yesll = (RelativeLayout) findViewById(R.id.poll_yesll_id);
		poll_noll = (RelativeLayout) findViewById(R.id.poll_noll_id);
		poll_cantll = (RelativeLayout) findViewById(R.id.poll_cantll_id);
	
		main_poll_layout = (LinearLayout) findViewById(R.id.main_polling_ll);
		yesButton = (Button) findViewById(R.id.yesbuttonpressed);
		noButton = (Button) findViewById(R.id.nobuttonpressed);
		maybeButton = (Button) findViewById(R.id.maybebuttonpressed);
		
		/*action bar*/
		ActionBar bar = getSupportActionBar();
		// Black action bar showing the shared detail_action_layout, whose back_id view closes this
		// screen.
		bar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#000000")));
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(R.layout.detail_action_layout);
		back = (RelativeLayout) findViewById(R.id.back_id);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		
		
		yesButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Voting rule shared by all three buttons: a first vote on this device is
				// accepted, and later taps are accepted only when the stored "voteid" differs from
				// the poll now loaded. For example, stored "12" with loaded "13" counts as a new
				// poll and the vote goes through, while stored "13" with loaded "13" shows Already
				// Voted.
				SharedPreferences settings = getApplicationContext()
						.getSharedPreferences("onetimevote",
								MODE_PRIVATE);

				// No vote recorded yet. commit writes synchronously, so the flag and poll id are
				// stored before the post starts, and a quick second tap already reaches the
				// Already Voted branch.
				if (!(settings.getBoolean("vote", false))) {
					SharedPreferences.Editor editor = settings.edit();
					editor.putBoolean("vote", true);
					editor.putString("voteid", Get_Poll_Question.poll_id);
					editor.commit();
					vote_select = "yes";
					main_poll_layout.setVisibility(View.VISIBLE);
					poll_yesll.setVisibility(View.VISIBLE);
					poll_noll.setVisibility(View.VISIBLE);
					poll_cantll.setVisibility(View.VISIBLE);
					Send_Poll_Details();

				}

				else if (!(settings.getString("voteid", "null")
						.equals(Get_Poll_Question.poll_id))) {
					// A vote exists but for another poll. The default "null" also lands here after
					// Send_Poll_Details removed "voteid" while offline.
					SharedPreferences.Editor editor = settings.edit();
					editor.putBoolean("vote", true);
					editor.putString("voteid", Get_Poll_Question.poll_id);
					editor.commit();

					vote_select = "yes";
					main_poll_layout.setVisibility(View.VISIBLE);
					poll_yesll.setVisibility(View.VISIBLE);
					poll_noll.setVisibility(View.VISIBLE);
					poll_cantll.setVisibility(View.VISIBLE);
					Send_Poll_Details();
				}

				else {
					Toast.makeText(Poll_Main.this, "Already Voted", Toast.LENGTH_LONG)
							.show();

				}

			}
		});

		noButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences settings = getApplicationContext()
						.getSharedPreferences("onetimevote",
								MODE_PRIVATE);

				if (!(settings.getBoolean("vote", false))) {
					SharedPreferences.Editor editor = settings.edit();
					editor.putBoolean("vote", true);
					editor.putString("voteid", Get_Poll_Question.poll_id);
					editor.commit();
					vote_select = "no";
					main_poll_layout.setVisibility(View.VISIBLE);
					poll_yesll.setVisibility(View.VISIBLE);
					poll_noll.setVisibility(View.VISIBLE);
					poll_cantll.setVisibility(View.VISIBLE);
					Send_Poll_Details();

				}

				else if (!(settings.getString("voteid", "null")
						.equals(Get_Poll_Question.poll_id))) {
					// Only the id is updated: this branch is reached only after the first check
					// found "vote" already true.
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("voteid", Get_Poll_Question.poll_id);
					editor.commit();

					vote_select = "no";

					main_poll_layout.setVisibility(View.VISIBLE);
					poll_yesll.setVisibility(View.VISIBLE);
					poll_noll.setVisibility(View.VISIBLE);
					poll_cantll.setVisibility(View.VISIBLE);
					Send_Poll_Details();
				}

				else {
					Toast.makeText(Poll_Main.this, "Already Voted", Toast.LENGTH_LONG)
							.show();

				}

			}
		});

		maybeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences settings = getApplicationContext()
						.getSharedPreferences("onetimevote",
								MODE_PRIVATE);

				if (!(settings.getBoolean("vote", false))) {
					SharedPreferences.Editor editor = settings.edit();
					editor.putBoolean("vote", true);
					editor.putString("voteid", Get_Poll_Question.poll_id);
					editor.commit();
					vote_select = "cantsay";
					main_poll_layout.setVisibility(View.VISIBLE);
					poll_yesll.setVisibility(View.VISIBLE);
					poll_noll.setVisibility(View.VISIBLE);
					poll_cantll.setVisibility(View.VISIBLE);
					Send_Poll_Details();

				}

				else if (!(settings.getString("voteid", "null")
						.equals(Get_Poll_Question.poll_id))) {
					// As with the no button, reaching this branch implies "vote" is already true,
					// so only the poll id is rewritten.
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("voteid", Get_Poll_Question.poll_id);
					editor.commit();

					vote_select = "cantsay";
					main_poll_layout.setVisibility(View.VISIBLE);
					poll_yesll.setVisibility(View.VISIBLE);
					poll_noll.setVisibility(View.VISIBLE);
					poll_cantll.setVisibility(View.VISIBLE);
					Send_Poll_Details();
				}

				else {
					Toast.makeText(Poll_Main.this, "Already Voted", Toast.LENGTH_LONG)
							.show();

				}

			}
		});


		
		// At launch, a stored vote flag means this device has voted on some poll, so a second
		// fetch starts and the result panels show without a tap. The flag alone does not say
		// whether that vote was for the current poll.
		if (getApplicationContext().getSharedPreferences("onetimevote",
				MODE_PRIVATE).getBoolean("vote", false) == true) {
			new Get_Poll_Question(this).execute();
			main_poll_layout.setVisibility(View.VISIBLE);
			poll_yesll.setVisibility(View.VISIBLE);
			poll_noll.setVisibility(View.VISIBLE);
			poll_cantll.setVisibility(View.VISIBLE);
		}

		// The asset path must match the font file name exactly; the typeface is created anew on
		// each onCreate.
		Typeface boldFont = Typeface.createFromAsset(getAssets(),
				"font/NOTOSANS-BOLD.TTF");
		TextView justforfun = ((TextView) findViewById(R.id.justforfun));
		justforfun.setTypeface(boldFont);

		que_tv1 = (TextView) findViewById(R.id.poll_que_tv);
		Typeface questionFont = Typeface.createFromAsset(getAssets(),
				"font/Roboto-Bold.ttf");
		que_tv1.setTypeface(questionFont);
		yes_pb = (ProgressBar) findViewById(R.id.yes_pb_id);
		no_pb = (ProgressBar) findViewById(R.id.no_pb_id);
		cant_pb = (ProgressBar) findViewById(R.id.cant_pb_id);

	}

	/**
	 * Posts the vote in the background, then fetches the poll again. Offline, the vote the listener
	 * recorded is taken back, so it can be cast again. It depends on activity having been set in
	 * onCreate.
	 */
	public static void Send_Poll_Details() {
		if (Utils.isNetworkAvailable(activity)) {

			mSendVote = new AsyncTask<Void, Void, Void>() {

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected Void doInBackground(Void... params) {
					Log.i("result mail started", "result mail started");
					// Runs off the main thread. The response is only logged, so a failed post is
					// not reported to the user and the locally stored vote stands.
					String result = JSON.send_Post_poll();
					Log.i("result postcmail", "result postmail" + result);

					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					// Clearing the reference marks that no post is in flight.
					mSendVote = null;
				}

			};
			mSendVote.execute(null, null, null);
			// The refetch starts right after the post is queued rather than from its
			// onPostExecute, so it is not chained to the post finishing.
			new Get_Poll_Question(activity).execute();
		}
		else {
			// Only "voteid" is removed and "vote" stays true. The next tap therefore compares the
			// default "null" with the loaded id, takes the second branch, and can vote on the same
			// poll again.
			activity.getSharedPreferences("onetimevote", MODE_PRIVATE).edit().remove("voteid").commit();
			Toast.makeText(activity, "No network connection!", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		// Analytics start for this screen, paired with activityStop in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

}
