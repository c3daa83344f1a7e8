/*
 * Fetches a user's timeline through JSON_Twitter and fills the shared tweet text, retweet count
 * and favorite count arrays of Gallery_Twitter_Fragment, then binds them to the tweet list. The
 * request is made only when the network is available and the screen name is non-empty.
 */
package com.news.aryantv.co;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

public class Get_Tweets_Activity extends AsyncTask<Void, Integer, Void>
{
	private Activity activity;

	private Context context;
	String screennane;
	public Get_Tweets_Activity(Activity activity , String screen_name)
	{
		this.activity = activity;
		context = activity;
		screennane=screen_name;
	}


	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		// The outer catch also covers a null screen name, because the length() call sits outside
		// the inner try.
		try {
		if (Utils.isNetworkAvailable(activity) && screennane.length()>0)
		{

			try
			{
				JSON_Twitter json;
				json = new JSON_Twitter();
				String result = json.sendPostRequest("https://api.twitter.com/1.1/statuses/user_timeline.json?screen_name=" + screennane);
				if (result != null)
				{
					JSONArray mainJson = new JSONArray(result);

					Log.i("result news", "result news" + result);

					// The arrays are resized to the reply length; a failure before this point
					// leaves the earlier arrays, possibly null, for the adapter.
					Gallery_Twitter_Fragment.Tweet_Name = new String[mainJson.length()];

					Gallery_Twitter_Fragment.retweet_count = new int[mainJson.length()];
					Gallery_Twitter_Fragment.favorite_count = new int[mainJson.length()];

					for (int i = 0; i < mainJson.length(); i++) {
						JSONObject Json = mainJson.getJSONObject(i);

						Gallery_Twitter_Fragment.Tweet_Name[i] = Json.getString("text");
						Gallery_Twitter_Fragment.retweet_count[i] = Json.getInt("retweet_count");
						Gallery_Twitter_Fragment.favorite_count[i] = Json.getInt("favorite_count");

					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}


	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// The progress bar is hidden and the adapter is built whether or not the fetch succeeded.
		Gallery_Twitter_Fragment.pb.setVisibility(View.INVISIBLE);
		Tweet_Adapter adapter = new Tweet_Adapter(activity, Gallery_Twitter_Fragment.Tweet_Name,Gallery_Twitter_Fragment.favorite_count,Gallery_Twitter_Fragment.retweet_count);
		Gallery_Twitter_Fragment.tweet_list.setAdapter(adapter);
	}
}
