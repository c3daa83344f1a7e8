/*
 * Collects a feedback form and requires a name, email and message. It then posts all six trimmed
 * fields through JSON.sendPostRequestmail on a background task and shows the reply's message
 * field, or a fallback text, in a toast.
 */
package com.news.aryantv.co;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

/** The feedback form; it is sent to addcontact off the UI thread and the answer is shown. */
public class FeedbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		findViewById(R.id.feedback_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The values are read once per tap and made final so the background task can
				// capture them.
				final String name = text(R.id.feedback_name), email = text(R.id.feedback_email), message = text(R.id.feedback_message);
				final String lastname = text(R.id.feedback_lastname), sex = text(R.id.feedback_sex), country = text(R.id.feedback_country);
				// Last name, sex and country may be empty; only these three fields block sending.
				if (name.length() == 0 || email.length() == 0 || message.length() == 0) {
					Toast.makeText(FeedbackActivity.this, "Please enter your name, email and message", Toast.LENGTH_SHORT).show();
					return;
				}
				new AsyncTask<Void, Void, String>() {
					@Override
					protected String doInBackground(Void... params) {
						return JSON.sendPostRequestmail(name, email, lastname, sex, country, message);
					}

					@Override
					protected void onPostExecute(String result) {
						// This text stays as the toast when the reply can't be parsed as JSON or
						// has no message field.
						String shown = "Could not send your feedback";
						try {
							shown = new JSONObject(result).getString("message");
						} catch (Exception e) {
							e.printStackTrace();
						}
						Toast.makeText(FeedbackActivity.this, shown, Toast.LENGTH_LONG).show();
					}
				}.execute();
			}
		});
	}

	/**
	 * The text is trimmed, so input made only of spaces counts as empty.
	 */
	private String text(int id) {
		return ((EditText) findViewById(id)).getText().toString().trim();
	}
}
