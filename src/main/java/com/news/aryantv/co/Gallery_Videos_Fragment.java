/*
 * Loads the video list from the "videos" request on a background task and parses each entry into
 * five parallel arrays. It publishes them to Gallery_News_Fragment's static fields, then builds
 * the list adapter from those fields on the UI thread. Taps read the same static video_url array,
 * so rows and URLs stay aligned only while those fields hold the arrays the adapter was built
 * from.
 */
package com.news.aryantv.co;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.news.aryantv.co.adapter.NewsAdapter_listing;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The video list. It fills Gallery_News_Fragment's arrays, which NewsAdapter_listing reads, and a
 * tap hands the video's URL to the player app.
 */
public class Gallery_Videos_Fragment extends SherlockFragment {

	ListView videos;
	ProgressBar pb;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.videos_fragment, container, false);
		videos = (ListView) v.findViewById(R.id.listView1);
		pb = (ProgressBar) v.findViewById(R.id.progressBar1);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					// A missing key or a non-JSON reply throws here and returns false, so the list
					// gets no adapter.
					JSONArray data = new JSONObject(JSON.sendPostRequest("videos", "")).getJSONArray("videos");
					String[] name = new String[data.length()], des = new String[data.length()], image = new String[data.length()];
					String[] url = new String[data.length()], videoImage = new String[data.length()];
					for (int i = 0; i < data.length(); i++) {
						JSONObject video = data.getJSONObject(i);
						name[i] = video.getString("title");
						des[i] = video.getString("description");
						image[i] = video.getString("image");
						url[i] = video.getString("video_url");
						videoImage[i] = video.getString("video_image");
					}
					// The arrays are published only after every entry has parsed, so a failed load
					// leaves the earlier arrays in place.
					Gallery_News_Fragment.Name = name;
					Gallery_News_Fragment.Des = des;
					Gallery_News_Fragment.Image = image;
					Gallery_News_Fragment.video_url = url;
					Gallery_News_Fragment.video_image = videoImage;
					return true;
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			}

			@Override
			protected void onPostExecute(Boolean loaded) {
				pb.setVisibility(View.INVISIBLE);
				// The progress bar hides either way; getActivity() is null when the fragment was
				// detached before the load finished.
				if (!loaded || getActivity() == null) {
					return;
				}
				videos.setAdapter(new NewsAdapter_listing(getActivity(), Gallery_News_Fragment.Name, Gallery_News_Fragment.Des,
						Gallery_News_Fragment.Image, Gallery_News_Fragment.video_image, Gallery_News_Fragment.video_url));
			}
		}.execute();

		// The listener is set right away; before the adapter arrives the list has no rows to tap.
		videos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent play = new Intent(AppConstants.VIDEO_PLAY_ACTION);
				play.putExtra(AppConstants.VIDEO_PLAY_ACTION_EXTRA_URL, Gallery_News_Fragment.video_url[position]);
				try {
					// Without an app for the play action this throws, and a toast is shown in
					// place of the player.
					startActivity(play);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getActivity(), "No video player installed", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
