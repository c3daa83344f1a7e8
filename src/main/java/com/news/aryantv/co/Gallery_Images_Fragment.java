/*
 * Shows photo albums in a grid, fetched through GetAlbum when a network is available or rebuilt
 * from the "images" table of the local database when offline. The album data lives in static
 * arrays and static views (albums, pb, dh) that GetAlbum fills and reads directly, so onCreateView
 * and onViewCreated must assign them before the task runs. Tapping an album starts GetImages with
 * that album's id and turns off the grid's clickable flag. Unfinished tasks are cancelled when the
 * fragment is destroyed, and analytics start and stop with the fragment.
 */
package com.news.aryantv.co;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.EasyTracker;
import com.news.aryantv.co.adapter.AlbumsAdapter;

import java.util.List;

public class Gallery_Images_Fragment extends SherlockFragment{

	/**
	 * Static so GetAlbum can set its adapter and click listener; it is assigned in onCreateView,
	 * which runs before onViewCreated starts the task.
	 */
	static GridView albums;
	public static ViewPager mViewPager;
	/**
	 * Parallel arrays indexed by grid position: Name, Thumb, Des and Id of one album share an
	 * index. They start empty, so an adapter built before any data arrives shows nothing.
	 */
	static String []Name=new String[] {};
	static String []Image=new String[] {};
	static String []Des=new String[] {};
	static String []Id=new String[] {};
	static String []SubName=new String[] {};
	static String []SubImage=new String[] {};
	static String []SubDes=new String[] {};
	static String []SubId=new String[] {};
	static String []Thumb=new String[] {};
	GetAlbum task;
	GetImages subtask;
	public static FragmentTransaction trans;
	static DatabaseHandler dh;
	static ProgressBar pb;
	JSON json;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.images_fragment, container, false);
		albums = (GridView) v.findViewById(R.id.listView1);
		return v;
	}

	static Menu menu;
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setHasOptionsMenu(true);

		// dh and pb must be set before GetAlbum is executed, because its onPreExecute shows pb and
		// its background work clears and writes the cache through dh.
		dh=new DatabaseHandler(getActivity());
		pb=(ProgressBar) getView().findViewById(R.id.progressBar1);
		if(Utils.isNetworkAvailable(getActivity()))
		{
			task=new GetAlbum(getActivity());
			task.execute();
		}
		else
		{
			// Offline path: reads four value lists from the cached "images" table, in the same id,
			// title, description, image order that GetAlbum stores them.
			List<String> Data_Id=dh.getData(1, "images");
			List<String> Data_Title=dh.getData(2, "images");
			List<String> Data_Des=dh.getData(3, "images");
			List<String> Data_Image=dh.getData(4, "images");
			// The title count decides both whether offline data exists and the length of every
			// array below; with zero cached titles the alert is shown instead.
			if(Data_Title.size()!=0)
			{
				Toast.makeText(getActivity(), "No network connection.You are viewing offline data", Toast.LENGTH_LONG).show();
				
				Name=new String[Data_Title.size()];
				Thumb=new String[Data_Title.size()];
				Des=new String[Data_Title.size()];
				Id=new String[Data_Title.size()];
				
				for(int i=0;i<Data_Title.size();i++)
				{
					Name[i]=Data_Title.get(i);
				}
				for(int i=0;i<Data_Des.size();i++)
				{
					Des[i]=Data_Des.get(i);
				}
				for(int i=0;i<Data_Image.size();i++)
				{
					Thumb[i]=Data_Image.get(i);
				}
				for(int i=0;i<Data_Id.size();i++)
				{
					Id[i]=Data_Id.get(i);
				}
				
				pb.setVisibility(View.INVISIBLE);
				AlbumsAdapter adapter=new AlbumsAdapter(getActivity(), Name, Thumb, Des);
				albums.setAdapter(adapter);
				albums.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) 
					{
						// The first tap starts GetImages for that album and turns the grid's
						// clickable flag off, so while the flag stays off later taps only log and
						// start nothing.
						if(albums.isClickable())
						{
							subtask=new GetImages(getActivity(),Id[position]);
							subtask.execute();
							Log.i("Yes", "Yes");
							albums.setClickable(false);
						}else
						{			
							Log.i("no", "no");
						}
					}
				});
			}
			else
			{
				// No network and no offline data
				AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
				alertDialog.setMessage("No network connection!");
				// The OK button only dismisses the dialog; the grid stays empty.
				alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				// Showing Alert Message
				alertDialog.show();
			}
		}
	}

	@Override
	public void onDestroy() {

		// cancel(true) also interrupts a task that is still in its background work, so any task
		// still pending or running is told to stop when the fragment goes away.
		if (task != null
				&& task.getStatus() != AsyncTask.Status.FINISHED) {
			task.cancel(true);
		}

		if (subtask != null
				&& subtask.getStatus() != AsyncTask.Status.FINISHED) {
			subtask.cancel(true);
		}
		Log.i("Destroyed", "Destroyed");
		super.onDestroy();
	}


	@Override
	public void onPause() {	
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();


	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The menu is kept in a static field so it can be reached outside this callback.
		Gallery_Images_Fragment.menu=menu;	

		inflater.inflate(R.menu.menu_layout, menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean value = false;
		switch (item.getItemId()) {
		// The Up/home item closes the whole activity rather than popping the fragment.
		case android.R.id.home:
			value = true;
			getActivity().finish();
			break;

		default:
			value = super.onOptionsItemSelected(item);			
		}
		return value;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// GA
		EasyTracker easyTracker = EasyTracker.getInstance(getActivity());
		// Paired with activityStop in onStop, so the tracker records the span in which this screen
		// is visible.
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
