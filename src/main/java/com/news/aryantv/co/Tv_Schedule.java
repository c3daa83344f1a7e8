/*
 * Shows a seven-day TV schedule: onCreate labels seven day buttons starting from today and, when
 * online, runs GetSchedule for today's name and date. dayClickFn does the same for the tapped day
 * and moves the highlight. The list and loading views sit in static fields, and
 * onConfigurationChanged swaps layouts and points them at the new views. Alarm_set is a static
 * helper that schedules or cancels a reminder broadcast aimed at ReminderService. Back, the
 * action-bar home item and the custom back view all route through currentid.
 */
package com.news.aryantv.co;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.EasyTracker;
import com.news.aryantv.co.util.FontCache;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class Tv_Schedule extends SherlockActivity {
	    RelativeLayout back;
		 /**
		  * Parallel schedule arrays that start empty and are not written in this class; being
		  * static, they outlast this instance.
		  */
		 static String ID[]=new String[0];
		 static String title[] = new String[0];
		static String time[] = new String[0];
		 static String date[] = new String[0];
		 static String day[] = new String[0];
		 static String month[] = new String[0];
		/**
		 * Static, so code outside this instance can reach the views; onCreate and
		 * onConfigurationChanged reassign them to the current layout's views.
		 */
		static ListView schedule_list;
		static TextView loading;
		public static boolean open = true;
		public static String[] data_alram_day = new String[0];
		public static String[] data_alram_time = new String[0];
		public static String[] data_alram_time_Id = new String[0];
		Button[] btn;
		public static DatabaseHandler dh;
		TextView title_head;
		Button playaa;
		/**
		 * English three-letter day names, Monday first; button labels and the day argument to
		 * GetSchedule come from this array.
		 */
		String[] dayNames = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
		/**
		 * Button ids in on-screen order; btn[k] matches btnID[k] and shows the day k days after
		 * today.
		 */
		int[] btnID={R.id.day1,R.id.day2,R.id.day3,R.id.day4,R.id.day5,R.id.day6,R.id.day7};
		int j=0;
		/**
		 * Set from the "Current" extra; 1 makes every back path open MainActivity, while any other
		 * value, including the default 0 when there is no extra, just finishes.
		 */
		int currentid;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
	        setContentView(R.layout.schedule_fragment);
	        TextView t= (TextView) findViewById(R.id.heading_textview);
        	Typeface boldFont =FontCache.get("NOTOSANS-BOLD.TTF",getApplicationContext());
        	t.setTypeface(boldFont);
	    	schedule_list = (ListView) findViewById(R.id.list);
	    	loading = (TextView) findViewById(R.id.empty);
	        ActionBar bar=getSupportActionBar();
			bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
			getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			getSupportActionBar().setCustomView(R.layout.detail_action_layout);
			 back=(RelativeLayout)findViewById(R.id.back_id);
			 // The listener reads currentid at click time, so it sees the value taken from the
			 // extras below even though it is registered first.
			 back.setOnClickListener(new View.OnClickListener()
		      {
		         public void onClick(View v)
		         {
		        	 switch (currentid)
					  {
					  
					  
					  case 1:
						  Intent intent=new Intent(Tv_Schedule.this,MainActivity.class);
						  startActivity(intent);

						  break;

					  default :
						
						  Tv_Schedule.this.finish();
						  break;


					  }
		        }
		      });
			 
			 Bundle bundle=getIntent().getExtras();
			 if (bundle!=null){
				  currentid=bundle.getInt("Current");
			 }
			
			 // The day buttons and the cache are set up offline too, since dayClickFn relies on
			 // them once the network is back; only the schedule request needs the network.
			 boolean online=Utils.isNetworkAvailable(Tv_Schedule.this);
			 {
	    		 dh=new DatabaseHandler(Tv_Schedule.this);
	    		// day names must match dayNames regardless of the device locale
	    		SimpleDateFormat outFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);
	    	     String today = outFormat.format(new Date());
	    	     Calendar dateCal = Calendar.getInstance();
	  	 	     // dd-MM-yyyy in the default locale; passed to GetSchedule together with the
	  	 	     // lowercase day name.
	  	 	     SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
	  	 	     String formattedDate = df.format(dateCal.getTime());
	  	 	    if(online){
	  	 	    new GetSchedule(Tv_Schedule.this,today.toLowerCase(),formattedDate).execute();
	  	 	    }

	  	 	    // index of today in dayNames
	  	 	    int i=0;
	  	 	    // Finds today's index in dayNames: for "Thu", i ends at 3.
	  	 	    for(String str : dayNames)
	  	 	    {
	  	 	    	if(str.equalsIgnoreCase(today))
	  	 	    	{
	  	 	    		break;
	  	 	    	}
	  	 	    	i++;
	  	 	    }
	  	 	    Log.i("posstion", "posstion "+String.valueOf(i));

	  	 	    // label the buttons starting with today
		    		btn=new Button[dayNames.length];
		    		// Labels wrap around the week: with i=3 the buttons read thu, fri, sat, sun,
		    		// mon, tue, wed.
		    		for(int j=0;j<=6;j++)
		    		{
		    			btn[j]=(Button)findViewById(btnID[j]);
		    			btn[j].setText(dayNames[i]);
		    			if(++i==7)
		    			{
		    				i=0;
		    			}
		    		}
		    		// The first button is always today and starts highlighted.
		    		btn[0].setBackgroundColor(getResources().getColor(R.color.white));
		    		btn[0].setTextColor(Color.parseColor("#1e6d99"));
	    	}
	    	if(!online){
	    		Toast.makeText(this, "please check the internet connection", Toast.LENGTH_SHORT).show();
	    	}

		}
		@Override
	    	 public void onConfigurationChanged(android.content.res.Configuration newConfig) {
	  	      super.onConfigurationChanged(newConfig);
	  	          if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
	  	               // code for landscape mode
	  	        	   setContentView(R.layout.schedule_fragment_land);
	  	          
	  	        }else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
	  	        	setContentView(R.layout.schedule_fragment);
	  	        	
	  	        }
	  	          // The new layout's list, loading text and day buttons take the place of the old
	  	          // ones, with what they showed.
	  	          ListView shown = schedule_list;
	  	          schedule_list = (ListView) findViewById(R.id.list);
	  	          // The adapter moves over unchanged, so the list shows the same rows without
	  	          // fetching again.
	  	          schedule_list.setAdapter(shown.getAdapter());
	  	          int loadingShown = loading.getVisibility();
	  	          loading = (TextView) findViewById(R.id.empty);
	  	          loading.setVisibility(loadingShown);
	  	          for (int j = 0; j < btn.length; j++) {
	  	          	Button old = btn[j];
	  	          	btn[j] = (Button) findViewById(btnID[j]);
	  	          	btn[j].setText(old.getText());
	  	          	btn[j].setTextColor(old.getTextColors());
	  	          	// The old background drawable object is reused, so the highlighted button
	  	          	// stays highlighted.
	  	          	btn[j].setBackgroundDrawable(old.getBackground());
	  	          }
	  	    }
        
   /**
    * Each button's tag is its 1-based position; subtracting one gives both the btn index and the
    * day offset from today. Tag "3" gives i=2, so the date two days ahead and btn[2]'s label go to
    * GetSchedule.
    */
   public void dayClickFn(View v)
   {

	    	if(Utils.isNetworkAvailable(Tv_Schedule.this)){

		   System.out.println("Button tag="+v.getTag());
		   int i=Integer.parseInt(v.getTag().toString());
		   i--;
		    				for(int j=0;j<7;j++)
		    				{
		    				// Every button is reset first so that only the tapped one ends up
		    				// highlighted.
		    				btn[j].setBackgroundResource(R.drawable.bg_cell_alarm);
		    				btn[j].setTextColor(Color.parseColor("#FFFFFF"));
		    				}
		    				Calendar dateCal = Calendar.getInstance();
		    				  dateCal.add(Calendar.DATE, i);
		    				     SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		    				     String formattedDate = df.format(dateCal.getTime());

				         			    				new GetSchedule(Tv_Schedule.this,btn[i].getText().toString().toLowerCase(),formattedDate).execute();
    				              		btn[i].setBackgroundColor(getResources().getColor(R.color.white));
    				              		btn[i].setTextColor(Color.parseColor("#1e6d99"));
    				         			loading.setVisibility(View.VISIBLE);

	    				

	    	}
	    	else{
	    		Toast.makeText(this, "please check the internet connection", Toast.LENGTH_SHORT).show();
	    	}
	    	

      

   }
   

/**
 * flag 1 schedules a reminder, flag 2 cancels it, and any other value does nothing; month is
 * 1-based here.
 */
public static void Alarm_set(Context context,int day,int month,int year,int hour_l, int minute_l,String title,String time,int flag){
	long alarm_Time;
	
		
	switch (flag)
		{
		case 1:
		{
			Intent intentsOpen = new Intent(context,
					ReminderService.class);
			intentsOpen
			.setAction("com.news.aryantv.co.ACTION");
			intentsOpen.putExtra("pgm", title.toString());
			intentsOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

     // The request code is the day, hour and minute (ddHHmm), so each reminder time has its own
     // PendingIntent, and a cancel with the same time removes just that one.
     PendingIntent pendingIntent = PendingIntent.getBroadcast(context, day*10000+hour_l*100+minute_l/* requestcode*/,
                  intentsOpen, PendingIntent.FLAG_UPDATE_CURRENT/*flag*/);
     AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    // Month minus one because GregorianCalendar months run 0 to 11; the time is taken in the
    // device's default time zone.
    GregorianCalendar calendar = new GregorianCalendar(year,month-1,day,hour_l,minute_l);
      alarm_Time=calendar.getTimeInMillis();
      
	  // RTC_WAKEUP fires at wall-clock time and wakes the device if it is asleep.
	  alarmManager.set(AlarmManager.RTC_WAKEUP, alarm_Time,pendingIntent);
	  

			
		   
		 
			break;
		}
			
		
    
  	  case 2:
  	  {
  		  Intent intentsOpen1 = new Intent(context,
			ReminderService.class);
  		  intentsOpen1
			.setAction("com.news.aryantv.co.ACTION");
  		  intentsOpen1.putExtra("pgm", title.toString());
  		  intentsOpen1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

  		  // Rebuilds an Intent with the same component, action and request code so getBroadcast
  		  // returns the matching PendingIntent; extras take no part in that match. Day 15 at 20:30
  		  // gives 152030 both when setting and when cancelling.
  		  PendingIntent pendingIntent1 = PendingIntent.getBroadcast(
                  context, day*10000+hour_l*100+minute_l/* requestcode*/,
                  intentsOpen1, PendingIntent.FLAG_UPDATE_CURRENT/*flag*/);
  		  AlarmManager alarmManager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		// Both the PendingIntent itself and the alarm holding it are cancelled.
		pendingIntent1.cancel();
		alarmManager1.cancel(pendingIntent1);

       break;
  	  }

       default:
      
       break;
		}
		
}


	          
   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {


	   boolean flag_value=false;
	  
	  // The home item repeats the back logic; any other item goes to the superclass, whose result
	  // is returned.
	  switch (item.getItemId())
		  {
		  case android.R.id.home:
			  switch (currentid)
			  {
			  
			  
			  case 1:
				  Intent intent=new Intent(Tv_Schedule.this,MainActivity.class);
				  startActivity(intent);

				  break;

			  default :
				
				  Tv_Schedule.this.finish();
				  break;


			  }

			  flag_value=false;
			  break;
		  default:
			  flag_value= super.onOptionsItemSelected(item);
		  }
		  return flag_value;
	  }
	  @Override
	  public void onBackPressed()
{

		  // super.onBackPressed() is not called, so currentid alone decides; with 1, MainActivity
		  // is started on top and this activity is not finished.
		  switch (currentid)
		  {


		  case 1:
			  Intent intent=new Intent(Tv_Schedule.this,MainActivity.class);
			  startActivity(intent);

			  break;

		  default :

			  Tv_Schedule.this.finish();
			  break;


		  }

	}
	  
@Override
public void onStart() {
	super.onStart();
	// Starts analytics tracking for the visible activity; paired with activityStop in onStop.
	EasyTracker.getInstance(this).activityStart(this);
}
@Override
public void onStop() {
	super.onStop();
	EasyTracker.getInstance(this).activityStop(this);
}


}//main ends.
