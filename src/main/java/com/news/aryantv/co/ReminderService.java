/*
 * Turns a reminder broadcast into a status-bar notification whose text comes from the "pgm" extra.
 * generateNotification picks the screen a tap opens from current connectivity, then adds a
 * raw-resource sound, vibration and auto-cancel before posting it.
 */
package com.news.aryantv.co;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class ReminderService extends BroadcastReceiver{

	private static final int NOTIF_ID = 1;
	@Override
	public void onReceive(Context context, Intent intent) {
		String program=intent.getStringExtra("pgm");
		generateNotification(context, program);
		
	}
	
	/**
	 * With no active network the tap opens Mainsplash; otherwise it opens Tv_Schedule with
	 * "Current" set to 1. Both intents carry the program text as "content".
	 */
	private void generateNotification(Context context, String text) {
		  int icon = R.drawable.ic_launcher;
		  long when = System.currentTimeMillis();
		  NotificationManager nm = (NotificationManager) context
		    .getSystemService(Context.NOTIFICATION_SERVICE);
		  Notification notification = new Notification(icon, text, when);
		  String title = context.getString(R.string.alarm_reminder);
		  Intent notificationIntent;
		  PendingIntent intent;
		  ConnectivityManager connectivity = (ConnectivityManager) context
				    .getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = connectivity.getActiveNetworkInfo();
		  
		  // getActiveNetworkInfo returns null only when no network is active, so a known but
		  // disconnected network still takes the Tv_Schedule path.
		  if(ni==null){
			  notificationIntent = new Intent(context, Mainsplash.class);

			  notificationIntent.putExtra("content",text);
			  notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
					  Intent.FLAG_ACTIVITY_SINGLE_TOP);
			  // FLAG_UPDATE_CURRENT gives a pending intent the system still holds this
			  // reminder's extras.
			  intent = PendingIntent.getActivity(context,0,
					    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		  }
		  else{
			  notificationIntent = new Intent(context, Tv_Schedule.class);
			  notificationIntent.putExtra("content",text);  
			  notificationIntent.putExtra("Current",1);
			  notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
					  Intent.FLAG_ACTIVITY_SINGLE_TOP);
			  intent = PendingIntent.getActivity(context,0,
					  notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		  
		  }
		  
		  notification.setLatestEventInfo(context, title,text, intent);
		  notification.sound =  Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.reminder); 
		  notification.flags |= Notification.FLAG_AUTO_CANCEL;
		  notification.defaults |= Notification.DEFAULT_VIBRATE;
		  // Posting with id 0 every time means a new reminder replaces the one already shown
		  // instead of stacking.
		  nm.notify(0, notification);
		 }
}
