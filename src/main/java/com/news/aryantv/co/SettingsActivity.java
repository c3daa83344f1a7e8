/*
 * Settings screen that combines a preference list with buttons for the about, company and feedback
 * screens. Its push checkbox mirrors the "pushenabled" flag in the "pushdialog" preferences.
 * Turning it on checks GCM support and registers the message receiver once, then either starts GCM
 * registration or, when an id already exists, registers with the app's server in the background
 * and sets the flag. Turning it off only clears the flag. The receiver registered here is released
 * in onDestroy.
 */
package com.news.aryantv.co;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gcm.GCMRegistrar;
import com.news.aryantv.co.util.FontCache;

public class SettingsActivity extends SherlockPreferenceActivity {
	ConnectionDetector cd;
	AsyncTask<Void, Void, Void> mRegisterTask;
	public static String name;
	public static String email;
	/**
	 * Assigned in onCreate and not cleared here, so getInstance returns the most recently created
	 * screen, or null before any was created.
	 */
	private static SettingsActivity instance;
	Button aboutUs, company, feedback;
	public String version;
	/** Whether MainActivity.mHandleMessageReceiver is registered on this screen. */
	boolean receiverRegistered;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActionBar bar = getSupportActionBar();
		bar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#000000")));
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(R.layout.detail_action_layout);
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_id);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		

		instance = this;
		
		// Preferences are loaded from XML before the custom layout is set. findPreference below
		// relies on that XML defining "checkboxPref".
		addPreferencesFromResource(R.xml.settings);
		setContentView(R.layout.settings);
		CheckBoxPreference enablepush = (CheckBoxPreference) findPreference("checkboxPref");

		aboutUs = (Button) findViewById(R.id.aboutUs_id1);
		company = (Button) findViewById(R.id.company_id1);
		feedback = (Button) findViewById(R.id.feedbackform);
		Typeface boldFont = FontCache.get("NOTOSANS-BOLD.TTF",	getApplicationContext());
		aboutUs.setTypeface(boldFont);
		company.setTypeface(boldFont);
		feedback.setTypeface(boldFont);
		aboutUs.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), MoreActivities.class);
				 // The "about" extra is 0 here and 2 for the company button.
				 intent.putExtra("about", 0);
				startActivity(intent);
				
			}
		});
		company.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),MoreActivities.class);
				intent.putExtra("about", 2);
				startActivity(intent);
				
			}
		});
		feedback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),FeedbackActivity.class);
				startActivity(intent);
				
			}
		});
		

		SharedPreferences settings = getApplicationContext()
				.getSharedPreferences("pushdialog", MODE_PRIVATE);
		// The checkbox is only forced on. When the flag is false, it keeps whatever state the
		// preference already had.
		if (settings.getBoolean("pushenabled", false) == true) {
			enablepush.setChecked(true);
		}
		enablepush
				.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

					@Override
					public boolean onPreferenceChange(Preference preference,
							Object objvalue) {
						// objvalue is the checkbox's new value; comparing its string form handles
						// the boxed Boolean.
						if (objvalue.toString().equals("true")) {

							email = UserEmailFetcher.getEmail(SettingsActivity.this);
							// These GCM library checks throw if the device lacks GCM support or
							// the manifest is not set up for it, and the exception propagates out
							// of this listener before anything is stored.
							GCMRegistrar.checkDevice(SettingsActivity.this);
							GCMRegistrar.checkManifest(SettingsActivity.this);
							// The flag stops repeated enable toggles from registering the same
							// receiver twice, and onDestroy uses it to unregister only what was
							// registered.
							if (!receiverRegistered) {
								registerReceiver(MainActivity.mHandleMessageReceiver,
										new IntentFilter("com.news.aryantv.co.DISPLAY_MESSAGE"));
								receiverRegistered = true;
							}
	                                   
							final String regId = GCMRegistrar
									.getRegistrationId(SettingsActivity.this);
							Log.i("RegId", "RegId" + regId);
							// An empty id means this device has no GCM registration yet. register
							// starts it asynchronously, and "pushenabled" is not written in this
							// branch.
							if (regId.equals("")) {
								GCMRegistrar.register(SettingsActivity.this,
										"YOUR_GCM_SENDER_ID");
							} else {
								if (!GCMRegistrar
										.isRegisteredOnServer(SettingsActivity.this)) {

									// With an id but no server record, the email and id are sent
									// to the server off the main thread. mRegisterTask is cleared
									// when that finishes.
									final Context context = SettingsActivity.this;
									mRegisterTask = new AsyncTask<Void, Void, Void>() {

										@Override
										protected Void doInBackground(
												Void... params) {
											// Register on our server
											ServerUtilities.register(context,
													email, regId);
											return null;
										}

										@Override
										protected void onPostExecute(Void result) {
											mRegisterTask = null;
										}
									};
									mRegisterTask.execute(null, null, null);
								}
								// The flag is set whether or not the server registration above has
								// completed.
								SharedPreferences settings = getApplicationContext()
										.getSharedPreferences("pushdialog",
												MODE_PRIVATE);
								SharedPreferences.Editor editor = settings
										.edit();
								editor.putBoolean("pushenabled", true);
								editor.commit();
								

							}

						} else {
							// Turning push off only clears the stored flag.
							SharedPreferences settings = getApplicationContext()
									.getSharedPreferences("pushdialog",
											MODE_PRIVATE);
							SharedPreferences.Editor editor = settings.edit();
							editor.putBoolean("pushenabled", false);
							editor.commit();
						}

						// Returning true accepts the change, so the checkbox shows the new state.
						return true;

					}

				});

	}

	public static SettingsActivity getInstance() {
		return instance;
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		switch (item.getItemId()) {
		// The home item closes the screen, like the custom back view.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	@Override
	protected void onDestroy() {
		// unregisterReceiver throws for a receiver that was never registered, hence the check.
		if (receiverRegistered) {
			unregisterReceiver(MainActivity.mHandleMessageReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Analytics start, paired with activityStop in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

}
