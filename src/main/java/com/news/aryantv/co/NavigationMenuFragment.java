/*
 * Builds the side menu as an expandable list of eleven headings, two of which have children: News
 * with four and Sports with three. A heading click either toggles News or Sports, keeping at most
 * one of them open, or swaps the fragment in activity_main_content_fragment, or starts another
 * activity. Along the way it writes shared static state in MainActivity (flags, ticker bar, title,
 * sliding menu) and its own static pressed and group_pos. A child click opens
 * Gallery_News_Fragment after setting its static selected_rss. Entries that need the network show
 * an alert when offline, and the process is killed once the host activity finishes.
 */
package com.news.aryantv.co;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.news.aryantv.co.util.FontCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavigationMenuFragment extends ListFragment {
Animation animFadein;
	List<String> news=new ArrayList<String>();
	List<String> sports=new ArrayList<String>();
	/**
	 * Like pressed and group_pos, this is static, so the value is shared across instances.
	 */
	static int menuposition;
	ExpandableListAdapter listAdapter;ExpandableListView expListView;static  DatabaseHandler dh;
	/**
	 * Holds the group last opened by the home heading or by a child click.
	 */
	static int group_pos;
	TextView facebook_count;NetworkInfo ni;
	LinearLayout share_facebook;
	/**
	 * news_open and sports_open record whether group 1 (News) or 2 (Sports) is expanded, 1 meaning
	 * open.
	 */
	boolean size0=true;
	int news_open=0,sports_open=0;
	boolean size6=true;
	HashMap<String, List<String>> listDataChild;
	List<String> listDataHeader;
	static String menuname;
	/**
	 * Codes set by the click handlers: 0 home, 1 to 4 News children, 5 to 7 Sports children, 8
	 * Entertainment, 9 Business.
	 */
	public static int pressed=0;TextView like_text;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.list, container,false);
		facebook_count= (TextView)v.findViewById(R.id.textView_for_likes);
		Typeface boldFont = FontCache.get("NOTOSANS-BOLD.TTF", getActivity());
		facebook_count.setTypeface(boldFont);
		share_facebook=(LinearLayout)v.findViewById(R.id.facebook_open_id);
		// ListFragment expects its list to use android.R.id.list.
		expListView = (ExpandableListView) v.findViewById(android.R.id.list);
		expListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		return v;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	// The order headings are added fixes the group positions used by both switches below, from 0
	// Back to Home to 10 Settings. Inserting or reordering a heading requires matching changes
	// there.
	listDataHeader= new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        listDataHeader.add("Back to Home");
        listDataHeader.add("News");
      
      	news.add("Bihar");
      	news.add("Jharkhand");
      	news.add("National");
      	news.add("World");
      	// Children are keyed by heading text; headings without an entry have no children.
      	listDataChild.put("News", news);
        listDataHeader.add("Sports");
        
        sports.add("Cricket");
        sports.add("Football"); 
        sports.add("Sports");
        listDataChild.put("Sports", sports);
        listDataHeader.add("Entertainment");
      
        listDataHeader.add("Business");
        listDataHeader.add("Gallery");
        listDataHeader.add("Videos");
        listDataHeader.add("Poll");
        listDataHeader.add("Twitter");
        listDataHeader.add("Tv Schedule");
        listDataHeader.add("Settings");
        
        listAdapter = new CustomExpandableListAdapter(getActivity(), listDataHeader, listDataChild);
        
        // setting list adapter
       expListView.setAdapter(listAdapter);

    expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
     
    	@Override
		public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, final long id) {
    		
    		Fragment fragment=null;
    	    switch (groupPosition) {
    	    
    	    case 0:
    	    	pressed=0;MainActivity.nabil_flag=false;
    	    	group_pos=groupPosition;
    	    	// When MainActivity.val is true the ticker is shown and sized by screen; otherwise
    	    	// it is hidden and shrunk to 1 pixel high.
    	    	if(MainActivity.val)
    			{
    			Function_For_Scroll();
    			
    			}
    			else
    			{
    				MainActivity.layout_scroll.setVisibility(View.INVISIBLE);
    				MainActivity.layout_scroll.getLayoutParams().height=1;
    			}
    	    	MainActivity.menu.showContent(true);
    	    	fragment = new Gallery_News_Fragment(groupPosition);
    	    	MainActivity.keyboard=0;
    	    	break;
    	    case 1:
    	    	MainActivity.nabil_flag=false;
    	    	// Opening News collapses Sports. For example, with Sports open, tapping News
    	    	// expands group 1, collapses group 2, and leaves news_open 1 and sports_open 0.
    	    	if(news_open==0)
    	    	{	
    	    	expListView.expandGroup(1);
    	    	news_open=1;
    	    	if(sports_open==1)
    	    	{
    	    		expListView.collapseGroup(2);
    	    		sports_open=0;;
    	    	}
    	    } 
    	    else
    	    { 
    	    	expListView.collapseGroup(1);
    	    	news_open=0;;
    	    }
    	    	break;
    	    case 2:
    	    	MainActivity.nabil_flag=false;
    	    	// Mirrors the News case: opening Sports collapses News.
    	    	if(sports_open==0)
    	    	{	
    	    		expListView.expandGroup(2);
    	    	
    	    	sports_open=1;
    	    	if(news_open==1)
    	    	{
    	    		expListView.collapseGroup(1);
    	    		news_open=0;;
    	    	}
    	    } 
    	    else
    	    { 
    	    	expListView.collapseGroup(2);
    	    	sports_open=0;;
    	    }
    	    	break;
    	    case 3:
    	    	pressed=8;MainActivity.nabil_flag=false;
    	    	if(MainActivity.val)
    			{
    			Function_For_Scroll();
    			
    			}
    			else
    			{
    				MainActivity.layout_scroll.setVisibility(View.INVISIBLE);
    				MainActivity.layout_scroll.getLayoutParams().height=1;
    			}
    	    	MainActivity.menu.showContent(true);
    	    	fragment = new Gallery_News_Fragment(3);
    	    	
    	    	MainActivity.keyboard=0;
    	    	break;
    	    case 4:
    	    	pressed=9;MainActivity.nabil_flag=false;
    	    	if(MainActivity.val)
    			{
    			Function_For_Scroll();
    			
    			}
    			else
    			{
    				MainActivity.layout_scroll.setVisibility(View.INVISIBLE);
    				MainActivity.layout_scroll.getLayoutParams().height=1;
    			}
    	    	MainActivity.menu.showContent(true);
    			fragment = new Gallery_News_Fragment(4);
    			MainActivity.keyboard=0;
    			break;
    	    case 5:
    	    	// Gallery, Videos and Twitter set this flag to true and hide the ad views; home
    	    	// and the news-style entries set it to false.
    	    	MainActivity.nabil_flag=true;
    	    	MainActivity.adv_rl.setVisibility(View.GONE);
				MainActivity.adv_imgView.setVisibility(View.GONE);
    	    	fragment = new Gallery_Images_Fragment();
    	    	MainActivity.tvTitle.setText("Gallery");
    	    	MainActivity.layout_scroll.setVisibility(View.INVISIBLE);
    	    	MainActivity.layout_scroll.getLayoutParams().height=1;
    	    	MainActivity.keyboard=0;
    	    	break;
    	    case 6:
    	    	// Offline, an alert appears and fragment stays null, so the content is unchanged,
    	    	// though the menu still closes.
    	    	if(Utils.isNetworkAvailable(getActivity())==true)
    	    	{
    	    		MainActivity.nabil_flag=true;
    	    		MainActivity.adv_rl.setVisibility(View.GONE);
    	    		MainActivity.adv_imgView.setVisibility(View.GONE);
    	    		fragment = new Gallery_Videos_Fragment();
    	    		MainActivity.tvTitle.setText("Videos");
    	    		MainActivity.layout_scroll.setVisibility(View.INVISIBLE);
    	    		MainActivity.layout_scroll.getLayoutParams().height=1;
    	    	}
    	    	else
    	    	{
    	    		AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
     			   alertDialog.setMessage("No network connection!");
     			   alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
     			      public void onClick(DialogInterface dialog, int which) {
     			   		}
     			   		});
     			   alertDialog.show();
    	    	}
    	    	MainActivity.menu.showContent(true);
    	    	MainActivity.keyboard=0;
    	    	break;  
    	    case 7:
    	    	if(Utils.isNetworkAvailable(getActivity())==true)
    	    	{
    	    		// Poll and Tv Schedule open activities rather than fragments.
    	    		Intent poll=new Intent(getActivity(),Poll_Main.class);
       			 	startActivity(poll);
    	    	}
    	    	else
    	    	{
    	    		AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
     			   alertDialog.setMessage("No network connection!");
     			   alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
     			      public void onClick(DialogInterface dialog, int which) {
     			   		}
     			   		});
     			   alertDialog.show();
    	    	}
    	    	MainActivity.menu.showContent(true);
     		break; 
    	    case 8:
    	    	if(Utils.isNetworkAvailable(getActivity())==true)
    	    	{
    	    		MainActivity.nabil_flag=true;
    	    		MainActivity.adv_rl.setVisibility(View.GONE);
    	    		MainActivity.adv_imgView.setVisibility(View.GONE);
    	    		fragment = new Gallery_Twitter_Fragment();
    	    		MainActivity.tvTitle.setText(" Twitter");
    	    		MainActivity.layout_scroll.setVisibility(View.INVISIBLE);
    	    		MainActivity.layout_scroll.getLayoutParams().height=1;
    	    	}
    	    	else
    	    	{
    	    		AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
     			   alertDialog.setMessage("No network connection!");
     			   alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
     			      public void onClick(DialogInterface dialog, int which) {
     			   		}
     			   		});
     			   alertDialog.show();
    	    	}				
    	    	MainActivity.menu.showContent(true);
    			break;
    	    case 9:
    	    	if(Utils.isNetworkAvailable(getActivity())==true)
    	    	{
    	    		Intent tv = new Intent(getActivity(),Tv_Schedule.class);
        			startActivity(tv);
    	    	}
    	    	else
    	    	{
    	    		AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
     			   alertDialog.setMessage("No network connection!");
     			   alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
     			      public void onClick(DialogInterface dialog, int which) {
     			   		}
     			   		});
     			   alertDialog.show();
    	    	}				
    			MainActivity.menu.showContent(true);
    			MainActivity.keyboard=0;
    			break;
    	    case 10:
    			Intent settings = new Intent(getActivity(),SettingsActivity.class);
    			startActivity(settings);
    			MainActivity.menu.showContent(true);
    			MainActivity.keyboard=0;
    			break;
    	    default:
    	   	    break;
    	   	      
    	  	}
    		// Insert the fragment by replacing any existing fragment
    		if(fragment!=null)
    		{
    			FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    		
    		FragmentTransaction ft = fragmentManager.beginTransaction();
    		ft.replace(R.id.activity_main_content_fragment, fragment);
    		ft.commit(); 	
    		MainActivity.menu.showContent(true);
    		}
    	  // Returning true consumes the click, so the list never expands or collapses groups on
    	  // its own; the News and Sports cases do it by hand and keep the open flags accurate.
    	  return true;
		}
    	
    	});
    	
    expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
        
        @Override
        public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {
      	    
      	  Fragment fragment=null;
      	  Log.e("test", "group "+String.valueOf(groupPosition));
      	  Log.e("test", "child "+String.valueOf(childPosition));
      	  switch (groupPosition) {  	    
      	 //================News========
       
          case 1:pressed=1;
            // Maps News children to pressed codes: child 0 gives 1, child 1 gives 2, child 2 gives
            // 3, child 3 gives 4.
            if(childPosition!=0)
            {
            	if(childPosition==1)
            	{
            		pressed=2;
				}
	    	     else if(childPosition==2)
	    	     {
	    	    	 pressed=3;
				}
	    	     else
	    	     {
	    	    	 pressed=4;  	    	     
	    	     }
				
            }
	    	group_pos=groupPosition;
	    	// Set before the fragment is built, so it can read which child was chosen.
	    	Gallery_News_Fragment.selected_rss=childPosition;
      	  	fragment = new Gallery_News_Fragment(1);
      	  	MainActivity.menu.showContent(true);
            break;
	case 2:
    	    // Sports children map to codes 5, 6 and 7.
    	    if(childPosition==0)
    	    {
    	    	pressed=5;
    	    }
    	    else if(childPosition==1)
    	    {
    	    		pressed=6;
    	    }
    	    else
    	    {
    	    	pressed=7;
    	    }
    	    	group_pos=groupPosition;
    	    	Gallery_News_Fragment.selected_rss=childPosition;
    	    	fragment = new Gallery_News_Fragment(2);
                MainActivity.menu.showContent(true);
    	    	break;
		   
          default:
      	    break;
      	  }
        
           // Insert the fragment by replacing any existing fragment
           if(fragment!=null) {
            FragmentManager fragmentManager =getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
    		ft.replace(R.id.activity_main_content_fragment, fragment);
    	    ft.commit(); 
    	    MainActivity.menu.showContent(true);
    	   
            }

          // Returning false leaves the click to the list's default handling.
          return false;
        }
    });
    	share_facebook.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View arg0) {
    			// Offline, a toast appears instead of opening the page.
    			if(Utils.isNetworkAvailable(getActivity())==true)
    			 { 
    				Intent facebook = new Intent(getActivity(),Gallery_Web_View.class);
    				facebook.putExtra("Link","https://www.facebook.com/examplenewschannel");
    				facebook.putExtra("title_key","Facebook");
    				startActivity(facebook);
    			}
    			else
    			{
    				  Toast.makeText(getActivity(), "Please Check The Internet Connection", Toast.LENGTH_SHORT).show();
    			}
    		
    		}
		});
	}
    /**
     * Shows the ticker and sets its height and text size by screen size bucket. Large gives 50 and
     * 16, small gives 25 and 14, and normal checks exact pixel sizes. Any other bucket only makes
     * it visible, keeping its current height.
     */
    protected void Function_For_Scroll() {
		// Masking keeps only the size bits of screenLayout.
		int screenSize = getResources().getConfiguration(). screenLayout & Configuration. SCREENLAYOUT_SIZE_MASK;
		MainActivity.layout_scroll.setVisibility(View.VISIBLE);
		switch(screenSize) {
			case Configuration. SCREENLAYOUT_SIZE_LARGE:
				{
					MainActivity.layout_scroll.getLayoutParams().height=50;
					MainActivity.scrolltext.setTextSize(16);
				}
				break;
				
			case Configuration. SCREENLAYOUT_SIZE_SMALL:
				{
					MainActivity.layout_scroll.getLayoutParams().height=25;
			    	MainActivity.scrolltext.setTextSize(14);
				}
				break;
				
			case Configuration. SCREENLAYOUT_SIZE_NORMAL:
				{
					Display display = getActivity().getWindowManager().getDefaultDisplay();
			    	// Width and height are raw display pixels, so a match such as 480 by 854
			    	// depends on the current orientation.
			    	int width = display.getWidth();;  // deprecated
			    	int height = display.getHeight();
			    	Log.i("test", "height " +String.valueOf(height));
			    	Log.i("test", "width " +String.valueOf(width));
			    	
			    	if(width==480 && height==854)
			    	{
			    		MainActivity.layout_scroll.getLayoutParams().height=50;
			    		MainActivity.scrolltext.setTextSize(16);
					}
			    	
			    	else if(width==720)
			    	{
			    		MainActivity.layout_scroll.getLayoutParams().height=50;
		    			MainActivity.scrolltext.setTextSize(16);
					}
			    	else if(width==1080 && height==1920)
			    	{
			    		MainActivity.layout_scroll.getLayoutParams().height=100;
		    			MainActivity.scrolltext.setTextSize(16);
					}
			    	else if(width==480 && height==800)
			    	{
			    		MainActivity.layout_scroll.getLayoutParams().height=50;
		    			MainActivity.scrolltext.setTextSize(16);
					}
			    	else{
			    		MainActivity.layout_scroll.getLayoutParams().height=45;
			    		MainActivity.scrolltext.setTextSize(14);
			    	}
			    	
				}
    		break;
		default:
			break;
	    }
    	
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onDestroy() {
		// Ends the whole app process when the activity finishes, so static state here and in
		// MainActivity does not outlive it. A screen recreated on rotation keeps the process.
		if(getActivity().isFinishing())
		{
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		super.onDestroy();
	}
}
