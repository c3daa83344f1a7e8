/*
 * Holds push-related constants and one helper that broadcasts a text message under a local action,
 * so any receiver registered for it can show the text.
 */
package com.news.aryantv.co;

import android.content.Context;
import android.content.Intent;

public final class CommonUtilities {

	static final String SERVER_URL = "http://pushserver.example/dashboard/index.php/api/andenduser";
	static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	
	static final String TAG = "Push";
	
	static final String DISPLAY_MESSAGE_ACTION ="com.news.aryantv.co.DISPLAY_MESSAGE";
	static final String EXTRA_MESSAGE = "message";
	
	/**
	 * Puts the message under the message extra of a DISPLAY_MESSAGE_ACTION broadcast sent through
	 * the given context.
	 */
	static void displayMessage(Context context, String message) {
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}
}
