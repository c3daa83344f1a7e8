/*
 * Fetches the news ticker over a POST request on a background thread and parses the "newsticker"
 * JSON array into MainActivity's shared Name and Id arrays. It then hands off to the UI thread to
 * join every headline into MainActivity.value, size layout_scroll and scrolltext for the screen
 * class, set val and start the scroll. MainActivity's static view fields must already hold their
 * views before execute() is called.
 */
package com.news.aryantv.co;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Display;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AsyncTask with no input, progress or result; all output goes into MainActivity's static fields.
 */
public class Tickersroll extends AsyncTask<Void, Integer, Void> {
private Context context;
private ProgressDialog dialog;
private Activity activity;
private String id;
public Tickersroll(Activity activity){
  this.activity=activity;
  context=activity;
  dialog=new ProgressDialog(context); 
	  
}


@Override
protected Void doInBackground(Void... params) {
    // A null result skips both parsing and the UI update, so the ticker keeps whatever state it
    // already had.
    String result = JSON.sendPostRequest("newsticker","");
	try {
		if (result != null) {
	  		 JSONObject jsonObj = new JSONObject(result);
	  		 JSONArray Data = jsonObj.getJSONArray("newsticker");
             // Both arrays are replaced with new ones sized to the response, so a shorter response
             // drops old entries; Id[i] and Name[i] stay paired by index.
             MainActivity.Name =new String[Data.length()];
             MainActivity.Id=new String[Data.length()];
             Log.i("ticker","group "+String.valueOf(Data.length()));
             for(int i=0; i<Data.length(); i++) {
                 JSONObject Object = Data.getJSONObject(i);
                 // getString throws if a key is missing; the catch below then ends the task with
                 // the arrays only partly filled.
                 MainActivity.Id[i]=Object.getString("id");  
                 MainActivity.Name[i]=Object.getString("news_ticker"); 
                 
                 Log.i("test", "group "+ MainActivity.Name[i]);
             }
             
		 // Views may only be touched on the UI thread, so the display work is posted there from
		 // this background method.
		 activity.runOnUiThread(new Runnable() {
             public void run() {
           	  // Walking backwards and prepending puts the headlines in array order ahead of the
           	  // existing value: with Name {"A","B"} and value V, i=1 gives "B --- V", then i=0
           	  // gives "A --- B --- V".
           	  for(int i =MainActivity.Name.length-1; i>=0; i--) {
  				  if(MainActivity.Name[i]!=null){
  					  MainActivity.newsticker =MainActivity.Name[i]+" --- "+MainActivity.value;
  					  MainActivity.value=MainActivity.newsticker;
  					  // The screen size class is recomputed for each headline; heights are raw
  					  // pixel values and text sizes are in sp. Size classes other than large,
  					  // small and normal leave the height unchanged.
  					  int screenSize = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
             		 MainActivity.layout_scroll.setVisibility(View.VISIBLE);
             		 switch (screenSize) {
             		 case Configuration.SCREENLAYOUT_SIZE_LARGE:	            
             			  MainActivity.layout_scroll.getLayoutParams().height = 50;
             			
             			  MainActivity.scrolltext.setTextSize(16);
             		     break;

             		 case Configuration.SCREENLAYOUT_SIZE_SMALL:
             			 MainActivity.layout_scroll.getLayoutParams().height = 25;
               		  MainActivity.scrolltext.setTextSize(14);
               		     break;
               		    
             		 case Configuration.SCREENLAYOUT_SIZE_NORMAL:
             			 
             			
             			 // Normal-size screens are split further by exact display size in pixels;
             			 // any size not listed falls to height 45 and text size 14.
             			 Display d=activity.getWindowManager().getDefaultDisplay();
             			 int windowwidth = d.getWidth();
             			 int windowheight = d.getHeight();
            			 
             			 MainActivity.scrolltext.setTextSize(16);  
             			 
             			 Log.i("test", "height "+ String.valueOf(windowheight));
             			 Log.i("test", "width "+ String.valueOf(windowwidth));
             			 if(windowwidth == 480 && windowheight == 854)
             			 {
             			  MainActivity.layout_scroll.getLayoutParams().height = 50;
             			  MainActivity.scrolltext.setTextSize(16);

             			 }
             			 else if(windowwidth == 720)
             			 {
             				 MainActivity.layout_scroll.getLayoutParams().height = 50;
             				 MainActivity.scrolltext.setTextSize(16);

             			 }
             			 else if(windowwidth == 1080 && windowheight == 1920)
             			 {
             				 MainActivity.layout_scroll.getLayoutParams().height = 100;
             				 MainActivity.scrolltext.setTextSize(16);

             			 }
             			 else if(windowwidth == 480 && windowheight == 800)
             			 {
             				 MainActivity.layout_scroll.getLayoutParams().height = 50;
             				 MainActivity.scrolltext.setTextSize(16);

             			 }
             			 else
             			 {
             				 MainActivity.layout_scroll.getLayoutParams().height = 45;
             				 MainActivity.scrolltext.setTextSize(14);
             			 }
             		     break;
             		 }
             		// Because the loop ends at index 0, Name[0] decides the final val and strip
             		// visibility; with an empty array neither is touched.
             		MainActivity.val=true;
          	  		
  				  }
  				  else{
  					 Log.i("ticker","group "+MainActivity.value);

  					MainActivity.val=false;
  					MainActivity.layout_scroll.setVisibility(View.GONE); 
  					
  					}
           	  }
           	Log.i("ticker","group "+ MainActivity.value);
     		   // Text is set and scrolling restarted even when the response had no entries, in
     		   // which case value is unchanged.
     		   MainActivity.scrolltext.setText(MainActivity.value);
      			MainActivity.scrolltext.setTextColor(android.graphics.Color.WHITE); 
      			MainActivity.scrolltext.startScroll();

            }
        });
		}}
		catch(Throwable t)
	    {
	     t.printStackTrace();
	    }
	return null;
		}
/**
 * Nothing is left to do on completion, since every result was applied from doInBackground.
 */
@Override
protected void onPostExecute(Void aVoid) {
    super.onPostExecute(aVoid);
    

}


}
