/*
 * Backs a list of album rows from parallel arrays. Each row shows the title at its position in a
 * bold font and loads the image URL at the same position through the shared Universal Image
 * Loader. A progress spinner for each row is shown and hidden by the load callbacks.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.news.aryantv.co.R;
import com.news.aryantv.co.util.FontCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

public class AlbumsAdapter extends ArrayAdapter<String> {

	private final Context context;
	private final String[] Title;
	public String[] Images;
	private final String[] Des;
	ImageLoader loader;
	DisplayImageOptions options;
	public AlbumsAdapter(Context context, String[] title,
							  String[] image,String[] des) {
		super(context, R.layout.row_albums, title);
		this.context = context;
		Title = title;
		Images = image;
		Des = des;

		loader = ImageLoader.getInstance();

		// Stub, empty-URI and failure states all fall back to the same placeholder drawable, and
		// RGB_565 stores two bytes per pixel instead of four.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.image)
				.showImageOnFail(R.drawable.image).showStubImage(R.drawable.image)
				.resetViewBeforeLoading().cacheOnDisc().imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// init is called on the process-wide loader returned by getInstance, so this configuration
		// is not private to this adapter.
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
		loader.init(config);

	}

	@Override
	public int getCount() {
		if (Title == null) {
			return 0;
		} else {
			return Title.length;
		}
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.row_albums, parent, false);
		// Each row gets its own spinner, which the listener below captures so that callbacks for
		// this load touch only this row.
		final ProgressBar progressbar = (ProgressBar) rowView.findViewById(R.id.image_progressbar_id);
		TextView title = (TextView) rowView.findViewById(R.id.textView1);
		final Typeface boldFont = FontCache.get("NOTOSANS-BOLD.TTF", context);
		title.setTypeface(boldFont);
		final ImageView iv = (ImageView) rowView.findViewById(R.id.imageView3);

		loader.displayImage(Images[position],iv,options,new SimpleImageLoadingListener(){

			@Override
			public void onLoadingStarted(String imageUri, View view) {
				super.onLoadingStarted(imageUri, view);
				// The spinner appears when loading begins, and the three end callbacks below all
				// hide it, so it ends up hidden whether the load completes, fails or is cancelled.
				progressbar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				super.onLoadingCancelled(imageUri, view);
				progressbar.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view,
										  Bitmap loadedImage) {
				super.onLoadingComplete(imageUri, view, loadedImage);
				progressbar.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view,
										FailReason failReason) {
				super.onLoadingFailed(imageUri, view, failReason);
				progressbar.setVisibility(View.GONE);
			}
		});

		title.setText(Title[position]);
		return rowView;
	}
}
