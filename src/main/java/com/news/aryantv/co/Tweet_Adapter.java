/*
 * Adapter that shows one row per tweet text, with its retweet and favourite counts taken from two
 * parallel int arrays at the same position. The row count comes from the title array given to
 * ArrayAdapter, so both count arrays must be at least that long.
 */
package com.news.aryantv.co;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class Tweet_Adapter extends ArrayAdapter<String> {

	private final Context context;
	private final String[] Title;
	private final int[] favorite_count;
	private final int[] retweet_count;
	ImageLoader loader;
	DisplayImageOptions options;

	public Tweet_Adapter(Context context, String[] title,
			int[] favorite, int[] retweet) {
		super(context, R.layout.row_tweets, title);
		this.context = context;
		this.Title = title;
		this.favorite_count = favorite;
		this.retweet_count = retweet;
	
	}

	/**
	 * A new row is inflated on every call and convertView is not reused; position 2 shows
	 * Title[2], retweet_count[2] and favorite_count[2].
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.row_tweets, parent, false);

		TextView title = (TextView) rowView.findViewById(R.id.textView1);
		TextView retweet_count = (TextView) rowView
				.findViewById(R.id.text_retweet_count);
		TextView favourite_count = (TextView) rowView
				.findViewById(R.id.textView_fav_count);
		
		
		title.setText(Title[position]);
		retweet_count.setText(String.valueOf(this.retweet_count[position]));
		favourite_count.setText(String.valueOf(this.favorite_count[position]));

		
		return rowView;
	}
	
}
