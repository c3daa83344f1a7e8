/*
 * Handles push callbacks. A new registration id is reported to the server and a push-enabled
 * preference is set. Each message goes to CommonUtilities.displayMessage and is posted as a
 * notification that opens Mainsplash with the text.
 */
package com.news.aryantv.co;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;

/** Receives the push registration id and the push messages. */
public class GCMIntentService extends GCMBaseIntentService {

	public GCMIntentService() {
		super(CommonUtilities.SENDER_ID);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		// SettingsActivity.email may be null; register then sends an empty email.
		ServerUtilities.register(context, SettingsActivity.email, registrationId);
		context.getSharedPreferences("pushdialog", MODE_PRIVATE).edit().putBoolean("pushenabled", true).commit();
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		String message = intent.getStringExtra(CommonUtilities.EXTRA_MESSAGE);
		CommonUtilities.displayMessage(context, message);
		// The tap opens the splash screen, which hands the text on to MainActivity.
		Intent open = new Intent(context, Mainsplash.class);
		open.putExtra("push", message);
		// NEW_TASK is needed to start an activity from a service context; CLEAR_TOP drops any
		// activities above an existing Mainsplash.
		open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Notification notification = new Notification(R.drawable.ic_launcher, message, System.currentTimeMillis());
		// Request code 0 with FLAG_UPDATE_CURRENT makes the single pending intent carry the newest
		// message's extra.
		notification.setLatestEventInfo(context, context.getString(R.string.app_name), message,
				PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT));
		// Notification id 1 is fixed, so each message replaces the previous one; AUTO_CANCEL
		// clears it when tapped.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
	}
}
