/*
 * Displays one entry, picked by index from parallel arrays sent as extras, and titles itself from
 * MainActivity's static title. The image loads through Universal Image Loader with a fallback
 * drawable. The static add_flag_2nd and Get_Add_Dashboard.onpause_flag_second track whether this
 * screen is in the foreground.
 */
package com.news.aryantv.co.details;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.news.aryantv.co.Get_Add_Dashboard;
import com.news.aryantv.co.MainActivity;
import com.news.aryantv.co.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * One article of a news list: the list's arrays come as extras and "Current" picks the entry. The
 * ad area is static so that Get_Add_Dashboard rotates the banner here too while add_flag_2nd is 1.
 */
public class News_detailsActivity_RSS extends SherlockActivity {
	public static RelativeLayout adv_rl;
	public static ImageView adv_imgView;
	public static int add_flag_2nd = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_details);
		setTitle(MainActivity.news_details_title);
		adv_rl = (RelativeLayout) findViewById(R.id.adv_rl);
		adv_imgView = (ImageView) findViewById(R.id.adv_imgView);

		Bundle extras = getIntent().getExtras();
		// Title, Date, Des and Image must all be present and longer than Current, or a lookup
		// below throws.
		int current = extras.getInt("Current");
		((TextView) findViewById(R.id.textView1)).setText(extras.getStringArray("Title")[current]);
		((TextView) findViewById(R.id.text_rownews)).setText(extras.getStringArray("Date")[current]);
		((TextView) findViewById(R.id.textView2)).setText(extras.getStringArray("Des")[current]);

		ImageLoader loader = ImageLoader.getInstance();
		loader.init(ImageLoaderConfiguration.createDefault(this));
		// The same drawable is shown while loading, for an empty URI and on failure; loaded images
		// are kept in memory.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.image)
				.showImageOnFail(R.drawable.image).showStubImage(R.drawable.image).cacheInMemory().build();
		loader.displayImage(extras.getStringArray("Image")[current], (ImageView) findViewById(R.id.imageView1), options);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both flags flip together: 1 and 0 while resumed, 0 and 1 from onPause on.
		add_flag_2nd = 1;
		Get_Add_Dashboard.onpause_flag_second = 0;
	}

	@Override
	protected void onPause() {
		add_flag_2nd = 0;
		Get_Add_Dashboard.onpause_flag_second = 1;
		super.onPause();
	}
}
