/*
 * Fills image rows from parallel title, image and description arrays. Both text views are set in
 * the font that MainActivity names, and each picture loads through the shared image loader, with a
 * placeholder for empty or failed URLs.
 */
package com.news.aryantv.co.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.news.aryantv.co.MainActivity;
import com.news.aryantv.co.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImagesAdapter extends ArrayAdapter<String> {

	private final Context context;
	private final String[] Title;
	private final String[] Images;
	private final String[] Des;
	ImageLoader loader;
	DisplayImageOptions options;
	public ImagesAdapter(Context context, String[] title,
						 String[] image, String[] des) {
		super(context, R.layout.row_images, title);
		this.context = context;
		Title = title;
		Images = image;
		Des = des;

		loader = ImageLoader.getInstance();

		// The same placeholder covers stub, empty-URI and failure states, and RGB_565 halves
		// bitmap memory compared with ARGB_8888.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.image)
				.showImageOnFail(R.drawable.image).showStubImage(R.drawable.image)
				.resetViewBeforeLoading().cacheOnDisc().imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
		loader.init(config);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.row_images, parent, false);
		TextView title = (TextView) rowView.findViewById(R.id.textView1);
		// Casting getContext() to MainActivity requires the adapter to be built with that
		// activity; any other context throws ClassCastException here.
		final Typeface titleFont = Typeface.createFromAsset(context
				.getAssets(), ((MainActivity)getContext()).getFontName());

		title.setTypeface(titleFont);
		TextView des = (TextView) rowView.findViewById(R.id.textView2);
		// A second Typeface is created from the same asset name for the description, so each row
		// loads the font file twice.
		final Typeface desFont = Typeface.createFromAsset(context
				.getAssets(), ((MainActivity)getContext()).getFontName());

		des.setTypeface(desFont);
		ImageView iv = (ImageView) rowView.findViewById(R.id.imageView1);
		// No listener is passed, so the placeholder stands in until the bitmap arrives. Images and
		// Des are indexed by the same position as Title and need at least as many entries.
		loader.displayImage(Images[position], iv, options, null);
		title.setText(Title[position]);
		des.setText(Des[position]);
		return rowView;
	}
}
