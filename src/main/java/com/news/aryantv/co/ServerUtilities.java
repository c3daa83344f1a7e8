/*
 * Registers a push id with the app server in one form-encoded POST. It marks the device as
 * registered with GCMRegistrar only on HTTP 200, and reports success or failure through
 * CommonUtilities.displayMessage.
 */
package com.news.aryantv.co;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public final class ServerUtilities {

	/** Sends the device's registration id to the push server and tells the screen how it went. */
	static boolean register(Context context, String email, String regId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("regId", regId));
		// A null email is sent as an empty string, so the form always has both fields.
		params.add(new BasicNameValuePair("email", email == null ? "" : email));
		try {
			HttpPost post = new HttpPost(CommonUtilities.SERVER_URL);
			post.setEntity(new UrlEncodedFormEntity(params));
			HttpResponse res = new DefaultHttpClient().execute(post);
			// Only 200 counts; any other status, or an exception, falls through to the failure
			// message and false.
			if (res.getStatusLine().getStatusCode() == 200) {
				GCMRegistrar.setRegisteredOnServer(context, true);
				CommonUtilities.displayMessage(context, "Device registered for push notifications");
				return true;
			}
		} catch (Exception e) {
			Log.e(CommonUtilities.TAG, "registration failed", e);
		}
		CommonUtilities.displayMessage(context, "Could not register for push notifications");
		return false;
	}
}
