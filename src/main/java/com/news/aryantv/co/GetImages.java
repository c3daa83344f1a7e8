/*
 * Fetches one photo album as JSON off the UI thread and opens a photo viewer on it, falling back
 * to the album's cached rows when the fetch yields nothing. doInBackground fills
 * Gallery_Images_Fragment's static SubImage, SubName, SubDes and SubId arrays and saves each photo
 * to the fragment's store under "images-sub"+id. onPostExecute then either starts
 * PhotoViewActivity with those arrays or rebuilds them from the store first. Because all results
 * pass through the fragment's static fields, its pb, albums and dh must be set before execute() is
 * called.
 */
package com.news.aryantv.co;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.news.aryantv.co.details.PhotoViewActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetImages extends AsyncTask<Void, Integer, Void> {
	private ProgressDialog dialog;
	private Context context;
	private String id;
	private volatile boolean running = true;
	/** True once this album's photos were fetched and read. */
	private boolean loaded;
	private Activity activity;
	/**
	 * The id feeds both the request path "album/"+id and the store key "images-sub"+id, so one
	 * album's network data and cache stay paired.
	 */
	public GetImages(Activity activity, String id) {
		this.activity = activity;
		this.id = id;
		context = activity;
		dialog = new ProgressDialog(context);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		Gallery_Images_Fragment.pb.setVisibility(View.VISIBLE);
		Log.i("Hotel Images", "Hotel Images ");
	}

	@Override
	protected void onCancelled() {
		running = false;
		Log.i("Cancelled", "Cancelled");
	}

	@Override
	protected Void doInBackground(Void... params) {
		// With no network nothing is requested and loaded stays false, which sends onPostExecute
		// down the cache branch.
		if (Utils.isNetworkAvailable(activity)) {
			String result;
			try {
				result = JSON.sendPostRequest(
						"album/"+id, "");
				Log.i("Getting subimages", "Getting subimages "+id);
				// A null response skips all parsing, so loaded stays false and the arrays from any
				// earlier album are left as they were.
				if (null != result) {
					JSONObject jsonObject = new JSONObject(result);
					JSONObject album = jsonObject.getJSONObject("album");
					JSONArray photos = album
							.getJSONArray("photos");
					// All four arrays are sized to the photo count, so a three-photo album gives
					// indexes 0 to 2 in each.
					Gallery_Images_Fragment.SubImage = new String[photos.length()];
					Gallery_Images_Fragment.SubName = new String[photos.length()];	
					Gallery_Images_Fragment.SubDes = new String[photos.length()];
					Gallery_Images_Fragment.SubId = new String[photos.length()];
					// Cleared only once the photo list has arrived, so the cache then holds the
					// rows of this attempt, and a failed request keeps the saved ones.
					Gallery_Images_Fragment.dh.clearall("images-sub"+id);
					for(int j=0;j<photos.length();j++){
						JSONObject photo = photos.getJSONObject(j);
						// Each image URL is the fixed base followed by the photo's "path" value.
						Gallery_Images_Fragment.SubImage[j] = "http://images.example/dashboard/"+photo.getString("path");
						Log.i("subresult", "subresult"+Gallery_Images_Fragment.SubImage[j]);
						Gallery_Images_Fragment.SubName[j] = photo.getString("title");
						Gallery_Images_Fragment.SubDes[j] = photo.getString("description");
						Gallery_Images_Fragment.SubId[j] = photo.getString("pid");
						// The pid must parse as an int; a non-numeric one throws and the catch
						// below ends the loop before loaded is set, so the viewer is fed from the
						// store instead.
						Gallery_Images_Fragment.dh.addfav(Integer.parseInt(Gallery_Images_Fragment.SubId[j]), Gallery_Images_Fragment.SubName[j], Gallery_Images_Fragment.SubDes[j], Gallery_Images_Fragment.SubImage[j], null, "images-sub"+id);
					}
					loaded = true;

				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}

		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		Gallery_Images_Fragment.pb.setVisibility(View.INVISIBLE);
		Gallery_Images_Fragment.albums.setClickable(true);
		// The viewer gets the photos just fetched; offline, or when the fetch failed, the cached
		// rows of this album.
		if (loaded) {
			Intent photoview = new Intent(activity, PhotoViewActivity.class);
			photoview.putExtra("Image", Gallery_Images_Fragment.SubImage);
			photoview.putExtra("Title", Gallery_Images_Fragment.SubName);
			photoview.putExtra("Des", Gallery_Images_Fragment.SubDes);
			// Current is sent as the string "0".
			photoview.putExtra("Current", "0");
			activity.startActivity(photoview);
	}else {
		// Columns 1 to 4 of the album's rows are read into id, title, description and image lists.
		List<String> Data_Id =Gallery_Images_Fragment.dh.getData(1, "images-sub"+id);
		List<String> Data_Title =Gallery_Images_Fragment.dh.getData(2, "images-sub"+id);
		List<String> Data_Des =Gallery_Images_Fragment.dh.getData(3, "images-sub"+id);
		List<String> Data_Image =Gallery_Images_Fragment.dh.getData(4, "images-sub"+id);
		// Only the title count decides whether cached data exists and how long the rebuilt arrays
		// are; each other list fills slots up to its own size.
		if (Data_Title.size()!=0) {
			Toast.makeText(activity, "No network connection.You are viewing offline data", Toast.LENGTH_LONG).show();
			Gallery_Images_Fragment.SubName = new String[Data_Title.size()];
			Gallery_Images_Fragment.SubImage = new String[Data_Title.size()];
			Gallery_Images_Fragment.SubDes = new String[Data_Title.size()];
			Gallery_Images_Fragment.SubId = new String[Data_Title.size()];
			for (int i=0;i<Data_Title.size();i++){
				Gallery_Images_Fragment.SubName[i] = Data_Title.get(i);
			}
			for (int i=0;i<Data_Des.size();i++){
				Gallery_Images_Fragment.SubDes[i] = Data_Des.get(i);
			}
			for (int i=0;i<Data_Image.size();i++){
				Gallery_Images_Fragment.SubImage[i] = Data_Image.get(i);
			}
			for (int i=0;i<Data_Id.size();i++){
				Gallery_Images_Fragment.SubId[i] = Data_Id.get(i);
			}
			Gallery_Images_Fragment.pb.setVisibility(View.INVISIBLE);
			Intent photoview = new Intent(activity, PhotoViewActivity.class);
			photoview.putExtra("Image", Gallery_Images_Fragment.SubImage);
			photoview.putExtra("Title", Gallery_Images_Fragment.SubName);
			photoview.putExtra("Des", Gallery_Images_Fragment.SubDes);
			photoview.putExtra("Current", "0");
			activity.startActivity(photoview);
		}else{
			// With neither fresh nor cached photos, an alert is shown whose OK button only
			// dismisses it.
			AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
			alertDialog.setMessage("No network connection!");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			alertDialog.show();
		}
	}
	
	}
}
