/*
 * Renders an RSS news list from parallel title, description, image and date arrays. Position 0 is
 * drawn with the row_images layout as a headline row showing only the title and picture. Every
 * other position uses row_news and adds a date reformatted from the feed text. Images go through
 * the shared loader, which is configured here with an unlimited disk cache in an app-owned
 * directory and a weak-reference memory cache.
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
import com.news.aryantv.co.util.FontCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class NewsAdapter_List_RSS extends ArrayAdapter<String> {

	private final Context context;
	private final String[] Title;
	private final String[] Des;
	private final String[] Image;
	private final String[] Date;
	ImageLoader loader;
	DisplayImageOptions options;
	public String[] newseperatedate;
	/**
	 * Holds the comma-split pieces of the last date parsed, and each getView call overwrites it.
	 */
	public String[] seperated;

	public NewsAdapter_List_RSS(Context context, String[] title,
                                String[] des, String[] image, String[] date) {
		super(context, R.layout.row_news, title);
		this.context = context;
		Title = title;
		Image = image;
		Des = des;
		Date = date;

		loader = ImageLoader.getInstance();
		// Cached files go in the app's own "aryantv" cache directory and are named by the hash
		// code of the image URL.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, "aryantv");

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.discCache(new UnlimitedDiscCache(cacheDir))
				.discCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.memoryCache(new WeakMemoryCache())
				.enableLogging().build();
		loader.init(config);

		// IN_SAMPLE_INT lets the loader shrink large images by a whole-number sample factor while
		// decoding, and both disk and memory caching are on.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.image)
				.showImageOnFail(R.drawable.image).showStubImage(R.drawable.image)
				.resetViewBeforeLoading().imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisc().cacheInMemory()
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The first row uses row_images, where textView2 holds the title, and it shows no date.
		if(position==0){
			View	rowView = inflater.inflate(R.layout.row_images, parent, false);
			TextView title = (TextView) rowView.findViewById(R.id.textView2);
			final Typeface condensedFont = Typeface.createFromAsset(context
					.getAssets(), ((MainActivity)getContext()).getFontName_Condensed());

			title.setTypeface(condensedFont);

			ImageView iv = (ImageView) rowView.findViewById(R.id.imageView1);
			loader.displayImage(Image[position], iv, options, null);
			title.setText(Title[position]);
			return rowView;
		}else {
			View	rowView = inflater.inflate(R.layout.row_news, parent, false);
			TextView title = (TextView) rowView.findViewById(R.id.textView1);
			final Typeface condensedFont = Typeface.createFromAsset(context
					.getAssets(), ((MainActivity)getContext()).getFontName_Condensed());
			title.setTypeface(condensedFont);
			TextView date = (TextView) rowView.findViewById(R.id.text_rownews);
			final Typeface italicFont = FontCache.get("NOTOSANS-ITALIC.TTF",context);
			date.setTypeface(italicFont);

			try {
				ImageView iv = (ImageView) rowView.findViewById(R.id.imageView3);

				loader.displayImage(Image[position], iv, options, null);

				if (Title[position] != null) {
					title.setText(Title[position]);
				}else {
					title.setText("Aryan_TV");
				}
				try {
					// Feed dates put the day name before the first comma, so piece 1 holds the "dd
					// MMM yyyy HH:mm:ss" part and whatever follows it. A value with no comma makes
					// seperated[1] throw, and the catch below absorbs that.
					seperated = Date[position].split(",");
					SimpleDateFormat curFormater;

					// Feed dates carry English month abbreviations, whatever the device's locale.
					// Parsing reads from the start of the string, so text after the seconds field
					// is ignored.
					curFormater = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH);

					java.util.Date dateObj = curFormater.parse(seperated[1]);
					// Unlike the parser, this formatter uses the device's default locale, so the
					// month abbreviation follows the user's language.
					SimpleDateFormat postFormater = new SimpleDateFormat("dd/MMM/yyyy");
					String newDateStr = postFormater.format(dateObj);

					date.setText(newDateStr);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return rowView;
		}

	}
}
