/*
 * Stand-in for Google Analytics' EasyTracker (an analytics service, not served here and not
 * rebuilt): it takes the screens' start and stop calls and sends nothing.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

	private static final EasyTracker instance = new EasyTracker();

	/**
	 * Ignores the context, which the real EasyTracker uses to read its settings.
	 */
	public static EasyTracker getInstance(Context context) {
		return instance;
	}

	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}
}
