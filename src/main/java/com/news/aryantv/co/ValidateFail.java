/*
 * Shows a single centered failure message built in code, with no layout file and no way to
 * continue from it.
 */
package com.news.aryantv.co;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/** Opened by Mainsplash when the validation request answers with an error. */
public class ValidateFail extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView message = new TextView(this);
		message.setGravity(Gravity.CENTER);
		message.setText("This app could not be validated.");
		setContentView(message);
	}
}
