/*
 * Shows a Twitter profile and its tweets for a fixed screen name. onViewCreated looks up the
 * profile and list views into static fields, then, if a network is available, starts
 * Get_Twitter_Task_Activity and Get_Tweets_Activity with that name; otherwise it shows a "No
 * network connection!" alert. The static fields are shared by every instance of the fragment, and
 * analytics start and stop with it.
 */
package com.news.aryantv.co;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.google.analytics.tracking.android.EasyTracker;

public class Gallery_Twitter_Fragment extends Fragment{
	static ListView tweet_list;
	
	/**
	 * Start empty, so a read before any tweets arrive sees no entries rather than null.
	 */
	static String [] Tweet_Name=new String[]{};
	static int [] favorite_count=new int[]{};
	static int [] retweet_count=new int[]{};
	ImageView image;
	static String Image_Url;
	static String ScreenName;
	static String Name,location;
	static int Tweets,Following,Followers,favourites;
	static ImageView iv;

	static TextView tweets,following,followers,favourtes;
	static ProgressBar pb;
	public static ActionBar bar;
	TextView title_head;
	ImageView action_back;
	static TextView title, location_dis;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.twetter_fragment, container, false);
		return v;
	}

	 @SuppressLint("ResourceAsColor")
	@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);

			// Every static view is assigned before either task is started, so they already point
			// at this layout when the tasks begin.
			tweet_list = (ListView) view.findViewById(R.id.listView1);
			title=(TextView)view.findViewById(R.id.textView1);
			location_dis=(TextView)view.findViewById(R.id.textView2);
			iv=(ImageView)view.findViewById(R.id.imageView3);
			tweets=(TextView)view.findViewById(R.id.textView_tweet);
			followers=(TextView)view.findViewById(R.id.textView_count_follower);
			following=(TextView)view.findViewById(R.id.textView__following);
			favourtes=(TextView)view.findViewById(R.id.textView_count_fav);
			pb=(ProgressBar)view.findViewById(R.id.progressBar1);

			// The screen name is fixed here and handed unchanged to both tasks.
			ScreenName="sample_channel";
			if(Utils.isNetworkAvailable(getActivity()))
			{
			// If starting either task throws, the error is logged, a toast is shown and the
			// activity is closed.
			try
			{
			new Get_Twitter_Task_Activity(getActivity(),ScreenName).execute();
			new Get_Tweets_Activity(getActivity(),ScreenName).execute();
			}catch(Throwable t)
			{
				Log.e("result news", t.getMessage(), t);
				Toast.makeText(getActivity(), "Necessary connection internet", Toast.LENGTH_SHORT).show();
				getActivity().finish();

			}
			}
			else
			{
				// No internet connection
				AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
				alertDialog.setMessage("No network connection!");
				// OK only dismisses the dialog; nothing is loaded.
				alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				// Showing Alert Message
				alertDialog.show();
			}
		}//view created
	 
		@Override
		public void onStart() {
			super.onStart();
			// GA
			EasyTracker easyTracker = EasyTracker.getInstance(getActivity());
			// Paired with activityStop in onStop, so the tracker records when this screen is
			// visible.
			easyTracker.activityStart(getActivity());
		}

		@Override
		public void onStop() {
			super.onStop();
			// GA
			EasyTracker easyTracker = EasyTracker.getInstance(getActivity());
			easyTracker.activityStop(getActivity());
		}
}
