/*
 * Builds video-news rows whose thumbnail and overlay icons depend on network state and on the
 * media fields of each row. The constructor takes one snapshot of the active network, configures
 * the shared image loader with an unlimited disk cache and a weak memory cache, and sets the
 * display options. getView picks the video image or the regular image for each position. It tests
 * for emptiness in the static arrays of Gallery_News_Fragment but loads from this adapter's own
 * arrays. A shared listener fades each URL in the first time it completes.
 */
package com.news.aryantv.co.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.news.aryantv.co.Gallery_News_Fragment;
import com.news.aryantv.co.MainActivity;
import com.news.aryantv.co.R;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NewsAdapter_listing extends ArrayAdapter<String> {

	private final Context context;
	private final String[] Title,Des,Image,video_url,video_Image;
	/**
	 * This is taken once in the constructor, so getView does not see a network change made after
	 * that until a new adapter is built.
	 */
	final NetworkInfo ni;
	ImageLoader loader;
	DisplayImageOptions options;
	String s = " ";
	int intex = 0;

	public NewsAdapter_listing(Context context, String[] title,
							   String[] des, String[] image,String[] video_image,String[] video_url) {
		super(context, R.layout.row_videos_list, title);
		this.context = context;
		Title = title;
		Image = image;
		Des = des;
		this.video_Image=video_image;
		this.video_url=video_url;

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		ni = cm.getActiveNetworkInfo();
		loader = ImageLoader.getInstance();
		File cacheDir =
				StorageUtils.getOwnCacheDirectory
						(context, "aryantv");

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder
				(context)
				.discCache(new UnlimitedDiscCache
						(cacheDir)
				)
				.discCacheFileNameGenerator
						(new HashCodeFileNameGenerator
								())
				.memoryCache
						(new WeakMemoryCache
								())
				.enableLogging()
				.build();

		loader.init(config);

		options = new DisplayImageOptions.Builder
				()
				.showImageForEmptyUri
						(R.drawable.image)
				.showImageOnFail
						(R.drawable.image)
				.showStubImage
						(R.drawable.image)
				.resetViewBeforeLoading
						()
				.cacheOnDisc
						()

				.cacheInMemory()
				.bitmapConfig
						(Bitmap
								.Config
								.RGB_565)
				.build();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each row gets a new listener instance, but its record of shown URLs is static and
		// shared.
		ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
		View rowView = inflater.inflate(R.layout.row_videos_list, parent, false);

		TextView title = (TextView) rowView.findViewById(R.id.textView1);
		final Typeface condensedFont = Typeface.createFromAsset(context
				.getAssets(), ((MainActivity)getContext()).getFontName_Condensed());

		title.setTypeface(condensedFont);

		ImageView iv = (ImageView) rowView.findViewById(R.id.imageView3);
		ImageView image1 = (ImageView) rowView.findViewById(R.id.imageView4);
		ImageView image2 = (ImageView) rowView.findViewById(R.id.imageView5);

		// If there was no active network at construction (ni is null), every row loads from Image.
		if(ni!=null) {
			// String.valueOf turns a null entry into "null", which is not empty, so null URLs take
			// the same branch as real ones. The fragment arrays are also indexed by position, so
			// they must cover every row.
			if(!String.valueOf(Gallery_News_Fragment.video_url[position]).equals("")) {
				if(!String.valueOf(Gallery_News_Fragment.video_image[position]).equals("")) {
					// Rows with a video URL show both overlay views and prefer the video image,
					// falling back to Image when the fragment's video image is empty.
					image1.setVisibility(View.VISIBLE);
					image2.setVisibility(View.VISIBLE);
					loader.displayImage(video_Image[position], iv, options, animateFirstListener);
					title.setText(Title[position]);
				}else {
					image1.setVisibility(View.VISIBLE);
					image2.setVisibility(View.VISIBLE);
					loader.displayImage(Image[position], iv, options, animateFirstListener);
					title.setText(Title[position]);
				}
			}else if(!String.valueOf(Gallery_News_Fragment.Image[position]).equals("")) {
				Log.i("test","image "+Image[position]);
				loader.displayImage(Image[position], iv, options, animateFirstListener);
				title.setText(Title[position]);
			}else {
				loader.displayImage(video_Image[position], iv, options, animateFirstListener);
				title.setText(Title[position]);
			}
		}else{
			loader.displayImage(Image[position], iv, options, animateFirstListener);
			title.setText(Title[position]);
		}
		return rowView;
	}

	/**
	 * Fades an image in over 500 ms the first time its URL completes loading; later completions of
	 * the same URL, in any row or adapter, appear without animation.
	 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * The list is synchronized so that additions and lookups from any thread see a consistent
		 * state, and contains scans it linearly.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>
				());
		@SuppressWarnings("deprecation")
		@Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// A null bitmap neither animates nor records the URL, so a later successful load of it
			// still fades in.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
