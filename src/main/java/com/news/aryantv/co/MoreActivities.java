/*
 * Shows a fixed About Us or Contact Us page, chosen by the "about" int extra, with headings in a
 * bold font. A custom action bar view provides a back area that finishes the activity.
 */
package com.news.aryantv.co;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.news.aryantv.co.util.FontCache;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MoreActivities extends SherlockActivity{
TextView titleview;
	int about;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom action bar view is set before the content view, and the back area is looked
		// up from it.
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		getSupportActionBar().setCustomView(R.layout.detail_action_layout);
		RelativeLayout back=(RelativeLayout)findViewById(R.id.back_id);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		setContentView(R.layout.item_pager_about);
		TextView tv=(TextView)findViewById(R.id.heading_TV);
		titleview=(TextView)findViewById(R.id.textView_textview);
		// FontCache supplies the font, so the same asset is not loaded each time the page opens.
		Typeface boldFont = FontCache.get("NOTOSANS-BOLD.TTF", this);
		titleview.setTypeface(boldFont);
		tv.setTypeface(boldFont);
        	 // A missing extra defaults to 0, which shows About Us; any non-zero value shows
        	 // Contact Us.
        	 about=getIntent().getIntExtra("about",0);
	        	if(about==0)
	        	{
	        		tv.setText("About Us");
	        		titleview.setText("The Example City based Sample Group, which has interests in real estate, telecommunications and pharmaceuticals, is all set to make inroads into the media sector.\n");
	        	}
	        	else
	        	{
	        		tv.setText("Contact Us");
	        		titleview.setText("101, Sample Tv,\nExample Complex,\n1st floor – Example Road,\nExample City – 000000\n\nTel: +00 000 0000000 /01\nMob: +00 0000000000 /01 /02\nFax: +00 000 0000001 \n");
	        	}
        	}
	}
