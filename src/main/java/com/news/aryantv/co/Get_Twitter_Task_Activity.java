/*
 * Loads a user's profile through JSON_Twitter off the UI thread and copies the name, location,
 * image URL and four counts into static Gallery_Twitter_Fragment fields. onPostExecute then writes
 * the location and the counts into the fragment's text views. The request is made only when the
 * network is available and the screen name is non-empty; otherwise the views show whatever values
 * the static fields already hold.
 */
package com.news.aryantv.co;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class Get_Twitter_Task_Activity extends AsyncTask<Void, Integer, Void>
{
	private Activity activity;

	private Context context;
	String screennane;

	public Get_Twitter_Task_Activity(Activity activity , String screen_name)
	{
		this.activity = activity;
		context = activity;
		screennane=screen_name;
	}

	ImageLoader loader;
	DisplayImageOptions options;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// The options use the image drawable as the placeholder for empty, failed or pending URIs,
		// with sampled decoding, memory and disc caching, and RGB_565.
		loader = ImageLoader.getInstance();

		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.image)
				.showImageOnFail(R.drawable.image)
				.showStubImage(R.drawable.image)

				.resetViewBeforeLoading()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.cacheOnDisc()
				.cacheInMemory()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}


	@Override
	protected Void doInBackground(Void... params)
	{
		if (Utils.isNetworkAvailable(activity) && screennane.length()>0)
		{

			try
			{
				JSON_Twitter json;
				json = new JSON_Twitter();
				// The reply must be a single JSON object; any missing key throws and skips the
				// assignments after it, leaving those fields at their earlier values.
				String result = json.sendPostRequest("https://api.twitter.com/1.1/users/show.json?screen_name="+screennane+"&include_entities=true");
				if (result != null)
				{
					JSONObject mainJson = new JSONObject(result);

					Log.i("result news", "result news" + result);

					Gallery_Twitter_Fragment.Name = mainJson.getString("name");
					Gallery_Twitter_Fragment.location = mainJson.getString("location");
					Gallery_Twitter_Fragment.Image_Url = mainJson.getString("profile_image_url");
					// The counts are read with getInt, so each arrives as a number for the
					// String.valueOf calls below.
					Gallery_Twitter_Fragment.Tweets = mainJson.getInt("statuses_count");
					Gallery_Twitter_Fragment.Followers = mainJson.getInt("followers_count");
					Gallery_Twitter_Fragment.Following = mainJson.getInt("friends_count");
					Gallery_Twitter_Fragment.favourites = mainJson.getInt("favourites_count");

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
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Name and Image_Url are stored in doInBackground but are not written to any view here.
		Gallery_Twitter_Fragment.location_dis.setText(Gallery_Twitter_Fragment.location);
		Gallery_Twitter_Fragment.tweets.setText(String.valueOf(Gallery_Twitter_Fragment.Tweets));
		Gallery_Twitter_Fragment.followers.setText(String.valueOf(Gallery_Twitter_Fragment.Followers));
		Gallery_Twitter_Fragment.following.setText(String.valueOf(Gallery_Twitter_Fragment.Following));
		Gallery_Twitter_Fragment.favourtes.setText(String.valueOf(Gallery_Twitter_Fragment.favourites));

	}
}
