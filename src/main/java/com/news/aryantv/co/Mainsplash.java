/*
 * Shows an animated splash screen while a background task loads startup data, then opens the next
 * screen. With a network connection, the task makes three requests in order: a validation check,
 * an ad list stored in static arrays, and live TV links written to the database under "livetv"; it
 * then reads the current version from the server. Without a connection it waits about two seconds
 * instead. On completion, onPostExecute opens MainActivity with the push extra, or ValidateFail if
 * the validation reply contained "error". The results sit in static fields, so they outlive this
 * activity.
 */
package com.news.aryantv.co;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONObject;

public class Mainsplash extends Activity {
/**
 * Created in onCreate before the task starts, so the background thread can write live TV rows
 * through it.
 */
static DatabaseHandler dh;
/**
 * Set to the number of ads in the last parsed reply.
 */
public static int add_onetime=0;
	/**
	 * Sized to the ad count with every entry zero.
	 */
	public static int add_length;
	/**
	 * These arrays start empty, so readers see length zero until ads load. They are then refilled
	 * in parallel: index i of each holds one field of the same ad.
	 */
	public static int[] Add_View=new int[0];
	public static String[] Thumb=new String[0];
	public static String[] Id=new String[0];
	public static String[] Title=new String[0];
	/**
	 * Replaced by the server's value unless the server sends the literal string "null".
	 */
	public static String current_version="1.3.9";
	public static String update_flag="0";
	static String[] Name=new String[0];
	static String[] CatName=new String[0];
	static String[] CatId=new String[0];
	/**
	 * main_flag is 1 only when the validation reply contains "error"; onPostExecute uses it to
	 * choose the next screen.
	 */
	String pushMessage;int main_flag=0;
	public String[] Date=new String[0];
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		dh=new DatabaseHandler(this);
		
		// onPostExecute runs on the main thread only after onCreate returns, so pushMessage is set
		// by the time it is forwarded.
		new LoadViewTask().execute();  
		// With no extras pushMessage is "". With extras but no "push" key, Bundle.getString gives
		// null, which is forwarded as is.
		Bundle extras = getIntent().getExtras();
		if(extras == null) {
		    pushMessage = "" ;  
		}            
		else {
		    pushMessage = extras.getString("push");
		}
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onDestroy() {
		finish();
		super.onDestroy();
	}
	private class LoadViewTask extends AsyncTask<Void, Integer, Void>
	{

	     /**
	      * Runs on the main thread before doInBackground. Posting the start defers it to a later
	      * pass of the main loop, after the view is laid out.
	      */
	     protected void onPreExecute()
	     {
	    	 ImageView image = (ImageView) findViewById(R.id.myanimation);
	 		
	 		// The cast requires the layout's image drawable to be an AnimationDrawable; anything
	 		// else throws ClassCastException.
	 		final AnimationDrawable myAnimationDrawable = (AnimationDrawable) image.getDrawable();
	 		
	 		image.post(new Runnable()
	 		{
	 		  public void run()
	 		  {
	 		    myAnimationDrawable.start();
	 		  }
	 		});
	     }

	     /**
	      * Each request sits in its own try block, so a failure in one does not stop the later
	      * ones.
	      */
	     protected Void doInBackground(Void... unused)
	     {
	    	 if(Utils.isNetworkAvailable(Mainsplash.this))
	    	 {
	    		String result=null;
	    		try {		
	    			
	    			/*----------------Validate--------*/
					  	JSON js1 = new JSON();
					  	String order_id="validate";
					  	result = js1.sendPostValidate(order_id);
					  	// Any reply containing "error" anywhere sets the flag. An exception here
					  	// skips the ad request too, and the flag keeps its old value.
					  	if(result.contains("error"))
					  	{	
					  		main_flag=1;
					  	}
					  	else
					  	{
					  		main_flag=0;
					  	}
					JSON json = new JSON();
					result = json.sendPostRequest("http://adserver.example/dashboard/index.php/api/ad");
				    Log.i("result advertise", "result" +result);
					// A null reply skips parsing, so the arrays keep their previous contents.
					if(result!=null)
						{
							 JSONObject mainJson = new JSONObject(result);
					    		 JSONArray Data = mainJson.getJSONArray("Ad");
					    		 Log.i("Json_adv", ""+Data);
					    		// All arrays are reallocated to the ad count. For example, three
					    		// ads give each array length 3, and slot 2 holds the third ad.
					    		add_length=Data.length();
						    	Thumb=new String[Data.length()];
						    	Id=new String[Data.length()];
						    	Title=new String[Data.length()];
						    	Date=new String[Data.length()];
						    	Add_View=new int[Data.length()];
						   
					    	 for (int i=0;i<Data.length();i++)
					    		 {
					    			 JSONObject Object = Data.getJSONObject(i);
					    			 
					    			 // The relative ad_url is joined to the server base; for
					    			 // example, "img/a.jpg" becomes the dashboard URL followed by
					    			 // img/a.jpg.
					    			 Thumb[i]="http://adserver.example/dashboard/"+Object.getString("ad_url");
					    			 
					    			 Id[i]=Object.getString("id");
					    			 Title[i]=Object.getString("ad_heading");
					    			 Date[i]=Object.getString("date_time");
					    			 Log.i("Id_adv", i+" : "+Id[i]);
					    		 }
					    	Log.i("Image_adv", ""+Thumb);
					    	}
				} catch (Exception e) {
					e.printStackTrace();
				}

				{
				String result1=null; 
			     try
					{
						 result1 = JSON.sendPostRequest("livetv","");
						
						   Log.i("result news", "result news"+result1);
						    
						    JSONObject mainJson1 = new JSONObject(result1);
						    
						    JSONArray Data1 = mainJson1.getJSONArray("URL");
						    // Cleared only once the links have arrived, so a failed request keeps the
						    // stored ones.
						    dh.clearall("livetv");
						   
						    // An empty list still stores one row with empty strings, so the
						    // "livetv" table is not left empty.
						    if(Data1.length()!=0)
						    {
						    	String[] uri=new String[Data1.length()];
						    	String[] url=new String[Data1.length()];
						    	
				    		for (int i=0;i<Data1.length();i++)
				    		 {
				    			 JSONObject Object = Data1.getJSONObject(i);
				    			 uri[i]=Object.getString("youtube_url");
				    			 url[i]=Object.getString("android_url");
				    			 dh.addfav(1, uri[i],url[i], "none",null, "livetv");
				    		 }
				    		}
						    
						    else
						    {
						    	dh.addfav(1,"", "","none",null,"livetv");
						    }
					}
				     catch(Throwable t)
				         {
				             Log.e("result news",t.getMessage(), t);
				             
				          }
				}
				
				//checking version
				try{
					// A failure here is only logged; navigation still happens in onPostExecute.
					String result3=JSON.sendPostRequest("version", "");						
					if(result3!=null)
					{
						 JSONObject mainJson2 = new JSONObject(result3);
						    
			    		 JSONArray Data2 = mainJson2.getJSONArray("version");
			    		 {
			    		 for (int i=0;i<Data2.length();i++)
		    		 {
		    			 JSONObject Object2 = Data2.getJSONObject(i);
		    			// Every entry is checked, so the last entry whose value is not "null"
		    			// wins.
		    			if(!Object2.getString("current_version").equals("null"))
		    			current_version=Object2.getString("current_version");
		    		 }
			    		 Log.e("app_ver_current",""+current_version);
			    		// Returns early after the version check, which has the same effect as
			    		// reaching the final return.
			    		return null;	
					}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
	    	 }
	    	 else
	    	 {
	    		 try
	    		 
	    		 {
	    		  // wait needs this object's monitor, hence the synchronized block. Counter values
	    		  // 0 to 4 give five waits of 400 ms each, about two seconds, publishing progress
	    		  // 25 through 125.
	    		  synchronized (this)
	    		  {
	    		   int counter = 0;
	    		   while(counter <= 4)
	    		   {
	    		    this.wait(400);
	    		    counter++;
	    		    publishProgress(counter*25);
	    		   }
	    		  }
	    		 }
	    		 catch (Exception e)
	    		 {
	    		  e.printStackTrace();
	    		 }
	    	 }
			return null;
	      		  
	     }
	     @Override
	     protected void onProgressUpdate(Integer... progress)
	     {
	     }
	     @Override
	     protected void onPostExecute(Void result)
	     {
	    	 // The flag is also 0 offline or when validation threw, so those cases go to
	    	 // MainActivity.
	    	 if(main_flag==0)
	    	 {
	    		
	         Intent i = new Intent(Mainsplash.this,MainActivity.class);
	         i.putExtra("push", pushMessage);
	         i.putExtra("activity_action", 1);
	         startActivity(i);
	         // finish removes the splash from the back stack.
	         finish();
	    	 }
	    	 else
	    	{
	    		 			Intent j = new Intent(Mainsplash.this,ValidateFail.class);
	    	 		 		startActivity(j);
	    	 		 		finish();
	    	}
	     }  
	 } 
}
