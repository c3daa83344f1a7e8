/*
 * Shows a pull-to-refresh list of news for one section, chosen by group_position and, for sections
 * 1 and 2, by the static selected_rss. onViewCreated restores these from the fragment arguments,
 * starts a GetNews_RSS task for the matching feed (preceded by a GetNews_Cache task when a network
 * is available) and sets the section name as MainActivity's title. Pulling the list reruns the
 * same selection with GetNews_RSS only. The list, progress bar, database handler and data arrays
 * are static fields, so every instance of this fragment shares them.
 */
package com.news.aryantv.co;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.news.aryantv.co.helperclass.RSS_NewsFeeds;

import org.w3c.dom.NodeList;

public class Gallery_News_Fragment extends SherlockFragment{

	/**
	 * Reassigned by each onCreateView, so these refer to the most recently created view.
	 */
	static PullToRefreshListView news_list;
	static ProgressBar pb;
	/**
	 * Start as empty arrays, so a read before any feed is loaded sees zero items rather than null.
	 */
	static String[]Date=new String[]{};
	static String[]Name=new String[]{};
	static String[]CatName=new String[]{};
	static String[]CatId=new String[]{};
	public static String []Image=new String[]{};
	static String[]Des=new String[] {};
	static String[]Id=new String[] {};
	public static String[]video_url=new String[]{};
	public static String[] video_image=new String[]{};
	public static String[] camment_count=new String[]{};

	Button butview;
	/**
	 * Defaults to 0, which falls through to the Home branch. A fragment that the system rebuilds
	 * with the no-argument constructor reads it back from its arguments.
	 */
	int group_position=0;
	public static ViewPager mViewPager;
	public static NodeList nl;
	static DatabaseHandler dh;
	static TextView textView_cat;
	/**
	 * selected_rss picks the feed inside a group: 0, 1 and 2 select specific feeds and any other
	 * value falls to the last branch (World in group 1, Sports in group 2). Because it is static,
	 * the value last set by any instance is what the next constructor stores.
	 */
	static int selected=0;
	static int selected_rss=0;
	String Thumb[]=new String[]{};

	/**
	 * Used when the system recreates the fragment; the framework restores previously set
	 * arguments, which onViewCreated then reads.
	 */
	public Gallery_News_Fragment() 
	{

	}

	public Gallery_News_Fragment(int groupPosition) {
		this.group_position=groupPosition;
		// The section, its feed and its menu entry, kept for a rebuilt fragment
		Bundle args=new Bundle();
		args.putInt("group_position", groupPosition);
		// selected_rss and pressed are copied at construction time, so a later change to the
		// static values does not alter what this fragment restores.
		args.putInt("selected_rss", selected_rss);
		args.putInt("pressed", NavigationMenuFragment.pressed);
		setArguments(args);
	}	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.news_fragment, container, false);
		news_list = (PullToRefreshListView) v.findViewById(R.id.listView1);
		pb=(ProgressBar)v.findViewById(R.id.progressBar1);

		return v;
	}

	@Override
	public void onViewCreated(View view,Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setHasOptionsMenu(true);
		// Restoring writes back into the static selected_rss and NavigationMenuFragment.pressed,
		// so showing this fragment resets those shared values to what it was built with.
		if(getArguments()!=null)
		{
			group_position=getArguments().getInt("group_position");
			selected_rss=getArguments().getInt("selected_rss");
			NavigationMenuFragment.pressed=getArguments().getInt("pressed");
		}

		dh=new DatabaseHandler(getActivity());
		try
		{
			GetNews_RSS feeds;
			// Section map: group 4 is Business, 1 is Bihar, Jharkhand, National or World by
			// selected_rss, 2 is Cricket, Football or Sports by selected_rss, 3 is Entertainment,
			// and any other value, including the default 0, is Home with TopStories. The integer
			// passed to GetNews_RSS differs per feed, 0 through 9. Example: group 2 with
			// selected_rss 1 loads Football with 6 and titles the screen Football.
			if(group_position==4)// Business
			{
				// The cache task is only started online, while GetNews_RSS runs whether or not a
				// network is found.
				if(Utils.isNetworkAvailable(getActivity()))
				{
					new GetNews_Cache(getActivity(), RSS_NewsFeeds.Bussiness).execute();
				}
				feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.Bussiness,9);
				feeds.execute();
				MainActivity.tvTitle.setText("Business");
				MainActivity.news_details_title="Business";
			}
			else if(group_position==1)
			{
				if(selected_rss==0)// bihar
				{
					if(Utils.isNetworkAvailable(getActivity()))
					{
						new GetNews_Cache(getActivity(), RSS_NewsFeeds.Bihar).execute();
					}
					feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.Bihar,1);
					feeds.execute();
					MainActivity.tvTitle.setText("Bihar");
					MainActivity.news_details_title="Bihar";
				}
				else if(selected_rss==1)// jharkand
				{
					if(Utils.isNetworkAvailable(getActivity()))
					{
						new GetNews_Cache(getActivity(), RSS_NewsFeeds.Jharkand).execute();
					}
					feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.Jharkand,2);
					feeds.execute();
					MainActivity.tvTitle.setText("Jharkhand");
					MainActivity.news_details_title="Jharkhand";
				}
				else if(selected_rss==2)// National
				{
					if(Utils.isNetworkAvailable(getActivity()))
					{
						new GetNews_Cache(getActivity(), RSS_NewsFeeds.National).execute();
					}
					feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.National,3);
					feeds.execute();
					MainActivity.tvTitle.setText("National");
					MainActivity.news_details_title="National";
				}
				else// world
				{
					if(Utils.isNetworkAvailable(getActivity()))
					{
						new GetNews_Cache(getActivity(), RSS_NewsFeeds.World).execute();
					}
					feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.World,4);
					feeds.execute();
					MainActivity.tvTitle.setText("World");
					MainActivity.news_details_title="World";
				}
			}
			else if(group_position==2)// Sports
			{
				if(selected_rss==0)// cricket
				{
					if(Utils.isNetworkAvailable(getActivity()))
					{
						new GetNews_Cache(getActivity(), RSS_NewsFeeds.Cricket).execute();
					}
					feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.Cricket,5);
					feeds.execute();

					MainActivity.tvTitle.setText("Cricket");
					MainActivity.news_details_title="Cricket";
				}
				else if(selected_rss==1)// football
				{
					if(Utils.isNetworkAvailable(getActivity()))
					{
						new GetNews_Cache(getActivity(), RSS_NewsFeeds.Football).execute();
					}
					feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.Football,6);
					feeds.execute();
					MainActivity.tvTitle.setText("Football");
					MainActivity.news_details_title="Football";
				}
				else// sports
				{
					if(Utils.isNetworkAvailable(getActivity()))
					{
						new GetNews_Cache(getActivity(), RSS_NewsFeeds.Sports).execute();
					}
					feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.Sports,7);
					feeds.execute();

					MainActivity.tvTitle.setText("Sports");
					MainActivity.news_details_title="Sports";
				}
			}
			else if(group_position==3)// entertainment
			{
				if(Utils.isNetworkAvailable(getActivity()))
				{
					new GetNews_Cache(getActivity(), RSS_NewsFeeds.Entertainment).execute();
				}
				feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.Entertainment,8);
				feeds.execute();
				MainActivity.tvTitle.setText("Entertainment");
				MainActivity.news_details_title="Entertainment";
			}
			else
			{
				if(Utils.isNetworkAvailable(getActivity()))
				{
					new GetNews_Cache(getActivity(), RSS_NewsFeeds.TopStories).execute();
				}
				feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.TopStories,0);
				feeds.execute();
				MainActivity.tvTitle.setText("Home");
				MainActivity.news_details_title="Home";
			}
		}
		catch(Throwable t)
		{
			Log.e("result news", t.getMessage(), t);
			Toast.makeText(getActivity(), "necessary connection internet", Toast.LENGTH_SHORT).show();

		}
		// Registered after the initial load and outside its try block, so pulling to refresh works
		// even if that load threw.
		news_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) 
			{
				// The label is the current date and time in abbreviated form, shown as the
				// last-updated text of the pull header.
				String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// Reload the feed for the current section
				try
				{
					// Same section choice as the initial load, but without GetNews_Cache. The
					// static selected_rss is read at refresh time, so a value changed since the
					// view was created changes which feed a pull reloads.
					GetNews_RSS feeds;
					if(group_position==4)// Business
					{
						
						feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.Bussiness,9);
						feeds.execute();
						MainActivity.tvTitle.setText("Business");
						MainActivity.news_details_title="Business";
					}
					else if(group_position==1)
					{
						if(selected_rss==0)// bihar
						{
							feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.Bihar,1);
							feeds.execute();
							MainActivity.tvTitle.setText("Bihar");
							MainActivity.news_details_title="Bihar";
						}
						else if(selected_rss==1)// jharkand
						{
							feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.Jharkand,2);
							feeds.execute();
							MainActivity.tvTitle.setText("Jharkhand");
							MainActivity.news_details_title="Jharkhand";
						}
						else if(selected_rss==2)// National
						{
							feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.National,3);
							feeds.execute();
							MainActivity.tvTitle.setText("National");
							MainActivity.news_details_title="National";
						}
						else// world
						{
							feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.World,4);
							feeds.execute();
							MainActivity.tvTitle.setText("World");
							MainActivity.news_details_title="World";
						}
					}
					else if(group_position==2)// Sports
					{
						if(selected_rss==0)// cricket
						{
							feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.Cricket,5);
							feeds.execute();

							MainActivity.tvTitle.setText("Cricket");
							MainActivity.news_details_title="Cricket";
						}
						else if(selected_rss==1)// football
						{
							feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.Football,6);
							feeds.execute();
							MainActivity.tvTitle.setText("Football");
							MainActivity.news_details_title="Football";
						}
						else// sports
						{
							feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.Sports,7);
							feeds.execute();

							MainActivity.tvTitle.setText("Sports");
							MainActivity.news_details_title="Sports";
						}
					}
					else if(group_position==3)// entertainment
					{
						feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.Entertainment,8);
						feeds.execute();
						MainActivity.tvTitle.setText("Entertainment");
						MainActivity.news_details_title="Entertainment";
					}
					else
					{
						feeds = new GetNews_RSS(getActivity(),RSS_NewsFeeds.TopStories,0);
						feeds.execute();
						MainActivity.tvTitle.setText("Home");
						MainActivity.news_details_title="Home";
					}
				}
				catch(Throwable t)
				{
					Log.e("result news", t.getMessage(), t);
					Toast.makeText(getActivity(), "necessary connection internet", Toast.LENGTH_SHORT).show();
					getActivity().finish();

				}	
			}
		});
	}//view created

	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_layout, menu);	
	}

	@Override
	public void onDestroy() {
		Log.i("Destroyed", "Destroyed");
		super.onDestroy();
	}

}
