/*
 * Shows a news feed's cached rows straight away, with no network work. All reading and list
 * binding happen in onPreExecute on the UI thread; doInBackground returns at once, and
 * onPostExecute only logs. Rows stored under "programme"+Link are read from columns 2 to 5 into
 * Gallery_News_Fragment's static Name, Des, Image and Date arrays and bound to the list through
 * NewsAdapter_List_RSS. Pull-to-refresh is turned off and the progress bar hidden whether or not
 * any rows exist.
 */
package com.news.aryantv.co;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.news.aryantv.co.adapter.NewsAdapter_List_RSS;
import com.news.aryantv.co.details.News_detailsActivity_RSS;

import java.util.ArrayList;
import java.util.List;

public class GetNews_Cache extends AsyncTask<Void, Integer, Void> {
	private ProgressDialog dialog;
	private Context context;
	private String Link;
	/**
	 * Static, so each new instance replaces it; the click listener reads it at tap time and so
	 * uses the activity of the latest instance.
	 */
	private static Activity activity;
	public GetNews_Cache(Activity activity, String Link) {
		GetNews_Cache.activity = activity;
		this.Link = Link;
		context = activity;
		dialog = new ProgressDialog(context);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		Gallery_News_Fragment.news_list.setMode(PullToRefreshBase.Mode.DISABLED);
		Gallery_News_Fragment.pb.setVisibility(View.INVISIBLE);
		// Empty defaults mean a throwing getData leaves size 0, and the list is then left
		// untouched.
		List<String> Data_Title = new ArrayList();
		List<String> Data_Des = new ArrayList();
		List<String> Data_Image = new ArrayList();
		List<String> Data_Date = new ArrayList();
		try{
		Data_Title =Gallery_News_Fragment.dh.getData(2, "programme"+Link);
		Data_Des =Gallery_News_Fragment.dh.getData(3, "programme"+Link);
		Data_Image =Gallery_News_Fragment.dh.getData(4, "programme"+Link);
		Data_Date =Gallery_News_Fragment.dh.getData(5, "programme"+Link);
		}catch(Exception e){
			e.printStackTrace();
		}
		if(Data_Title.size()!=0){
			// Arrays are sized by the title count, so ten cached titles give ten slots in each of
			// the four arrays.
			Gallery_News_Fragment.Name = new String[Data_Title.size()];
			Gallery_News_Fragment.Image = new String[Data_Title.size()];
			Gallery_News_Fragment.Des = new String[Data_Title.size()];
			Gallery_News_Fragment.Date = new String[Data_Title.size()];
			for (int i=0;i<Data_Title.size();i++) {
				Gallery_News_Fragment.Name[i] = Data_Title.get(i);
			}
			for(int i=0;i<Data_Des.size();i++){
				Gallery_News_Fragment.Des[i] = Data_Des.get(i);
			}
			for(int i=0;i<Data_Image.size();i++){
				Gallery_News_Fragment.Image[i] = Data_Image.get(i);
			}
			for(int i=0;i<Data_Image.size();i++){
				Gallery_News_Fragment.Date[i] = Data_Date.get(i);
			}
			Gallery_News_Fragment.pb.setVisibility(View.INVISIBLE);
		}
		
		// With no cached rows the list keeps whatever adapter it already had.
		if (Data_Title.size()!=0) {
			Gallery_News_Fragment.pb.setVisibility(View.INVISIBLE);
			NewsAdapter_List_RSS adapter = new NewsAdapter_List_RSS(
					activity, Gallery_News_Fragment.Name, Gallery_News_Fragment.Des,
					Gallery_News_Fragment.Image,
					Gallery_News_Fragment.Date);
			Gallery_News_Fragment.news_list.setAdapter(adapter);
			Gallery_News_Fragment.news_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					Intent article = new Intent(activity, News_detailsActivity_RSS.class);
					article.putExtra("Des", Gallery_News_Fragment.Des);
					article.putExtra("Title", Gallery_News_Fragment.Name);
					article.putExtra("Image", Gallery_News_Fragment.Image);
					article.putExtra("Date", Gallery_News_Fragment.Date);
					// The detail screen gets position minus one, so a tap at position 1 sends
					// index 0.
					article.putExtra("Current", position-1);
					activity.startActivity(article);
				}
			});
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		Log.i("cache", "news load from cache : "+Link);
	}

}
