/*
 * Stores one integer list position in the private "APP_PREFS" shared preferences file and reads it
 * back; the constructor opens the file and creates a single editor that every later save reuses.
 */
package com.news.aryantv.co.helperclass;

import android.content.Context;
import android.content.SharedPreferences;

public class AppBazookaPreference {


	private static final String APP_PREFS = "APP_PREFS";

	private SharedPreferences appSharedPrefs;
	// Editor used to write the prefs
	private SharedPreferences.Editor prefsEditor;
	private  String list_position = "list_position";

	public AppBazookaPreference(Context context) {

		this.appSharedPrefs = context.getSharedPreferences(APP_PREFS,
				Context.MODE_PRIVATE);
		this.prefsEditor = appSharedPrefs.edit();
	}


	public void savePosition(int position) {

		prefsEditor.putInt(list_position, position).commit();
	}


	public int getPosition(){

		// Returns 0 when no position has been saved yet, so callers cannot tell a stored 0 from an
		// empty file.
		return appSharedPrefs.getInt(list_position,0);
	}


	
	
}
