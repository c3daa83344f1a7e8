/*
 * Stand-in for the Google Cloud Messaging client (a push service, not served here and not
 * rebuilt). register() plays the service's part: it gives the app a registration id and delivers
 * it to the app's GCMBroadcastReceiver, as the service would.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

	static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
	}

	/** Every device here can take push messages. */
	public static void checkDevice(Context context) {
	}

	/**
	 * Checks nothing; the real one throws IllegalStateException for a manifest that lacks its
	 * permissions or receiver.
	 */
	public static void checkManifest(Context context) {
	}

	/** The registration id, or "" before the device registered. */
	public static String getRegistrationId(Context context) {
		return prefs(context).getString("regId", "");
	}

	public static void register(Context context, String... senderIds) {
		// Saves a random id at once; the real id comes from the service.
		String regId = UUID.randomUUID().toString();
		prefs(context).edit().putString("regId", regId).commit();
		Intent registration = new Intent(REGISTRATION);
		registration.setPackage(context.getPackageName());
		registration.addCategory(context.getPackageName());
		registration.putExtra("registration_id", regId);
		context.sendBroadcast(registration);
	}

	public static boolean isRegisteredOnServer(Context context) {
		return prefs(context).getBoolean("onServer", false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		prefs(context).edit().putBoolean("onServer", flag).commit();
	}
}
