/*
 * Rotates advertisement images on the main screen, and on the news details screen while its flag
 * is set, using the ad arrays held by Mainsplash. doInBackground does no work: onPreExecute
 * prepares the image loader and display options, and onPostExecute starts a Handler loop. Each
 * tick of that loop shows ad k, reports the ad's first view to the server, advances k and reposts
 * itself after 8 seconds. The index k, the per-ad Add_View marks and the static pause flags are
 * shared by both screens, so an ad marked as viewed is not reported again by either. Reports go
 * out through adViewStatus, which starts a separate background request for each call.
 */
package com.news.aryantv.co;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.news.aryantv.co.details.News_detailsActivity_RSS;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

public class Get_Add_Dashboard extends AsyncTask<Void, Integer, Void>
{
	private Activity activity;

	public Get_Add_Dashboard(Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * Index of the ad shown on the next tick; it cycles from 0 to add_length minus 1.
	 */
	int k;
	/**
	 * While either flag is nonzero, ads still rotate on the matching screen, but no view is
	 * reported from it.
	 */
	public  static int onpause_flag_first = 0 ,onpause_flag_second = 0 ;
	/**
	 * Holds only the most recently started report task; each adViewStatus call replaces it.
	 */
	public static AsyncTask<Void, Void, Void> mRegisterAdViewStatus;
	public Runnable m_handlerTask;
	ImageLoader loader;
    DisplayImageOptions options;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// The options fall back to adv_bg for empty, failed or pending URIs and decode in RGB_565,
		// so a broken ad URL shows the background drawable.
		loader = ImageLoader.getInstance();

        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.adv_bg)
                .showImageOnFail(R.drawable.adv_bg)
                .showStubImage(R.drawable.adv_bg)

                .resetViewBeforeLoading().cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // init runs here, before displayImage is first called in the rotation loop.
        loader.init(ImageLoaderConfiguration.createDefault(activity));

	}

	int h;
	@Override
	protected Void doInBackground(Void... params)
	{
		return null;
	}


	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		// The Handler is created in onPostExecute, which runs on the main thread, so the reposted
		// runnable and its view updates run there too.
		Handler m_handler = new Handler();
		// Rotates the advertisement image every 8 seconds
        m_handlerTask = new Runnable()
        {
            @Override 
            public void run()
            {

            	// A later splash (a push notification opened) may have loaded fewer ads, or none.
            	if(k >= Mainsplash.add_length) {
            		k=0;
            	}
            	if(MainActivity.nabil_flag==false && Mainsplash.add_length > 0) {

					MainActivity.adv_rl.setVisibility(View.VISIBLE);
					MainActivity.adv_imgView.setVisibility(View.VISIBLE);
					// The listener hides the container when loading starts, fails or is cancelled,
					// and shows it only on completion, so an ad appears only once its image has
					// loaded.
					loader.displayImage(Mainsplash.Thumb[k], MainActivity.adv_imgView, options, new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							super.onLoadingStarted(imageUri, view);
							MainActivity.adv_rl.setVisibility(View.GONE);
							MainActivity.adv_imgView.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							super.onLoadingCancelled(imageUri, view);
							MainActivity.adv_rl.setVisibility(View.GONE);
							MainActivity.adv_imgView.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view, loadedImage);
							MainActivity.adv_rl.setVisibility(View.VISIBLE);
							MainActivity.adv_imgView.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							super.onLoadingFailed(imageUri, view, failReason);
							MainActivity.adv_rl.setVisibility(View.GONE);
							MainActivity.adv_imgView.setVisibility(View.GONE);
						}
					});

					// The view mark is set right after reporting, so each ad id is sent once per
					// loaded ad list, however many times it rotates past.
					if (Mainsplash.Add_View[k] == 0&&onpause_flag_first==0) {
						adViewStatus(Mainsplash.Id[k], "1");
						Mainsplash.Add_View[k] = 1;

					}

					// The details screen shows the same ad k on the same tick, and its report is
					// skipped if the main screen has already marked that ad.
					if (News_detailsActivity_RSS.add_flag_2nd == 1) {

						News_detailsActivity_RSS.adv_rl.setVisibility(View.VISIBLE);
						News_detailsActivity_RSS.adv_imgView.setVisibility(View.VISIBLE);
						loader.displayImage(Mainsplash.Thumb[k], News_detailsActivity_RSS.adv_imgView, options, new SimpleImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri, View view) {
								super.onLoadingStarted(imageUri, view);
								News_detailsActivity_RSS.adv_rl.setVisibility(View.GONE);
								News_detailsActivity_RSS.adv_imgView.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingCancelled(String imageUri, View view) {
								super.onLoadingCancelled(imageUri, view);
								News_detailsActivity_RSS.adv_rl.setVisibility(View.GONE);
								News_detailsActivity_RSS.adv_imgView.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								super.onLoadingComplete(imageUri, view, loadedImage);
								News_detailsActivity_RSS.adv_rl.setVisibility(View.VISIBLE);
								News_detailsActivity_RSS.adv_imgView.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
								super.onLoadingFailed(imageUri, view, failReason);
								News_detailsActivity_RSS.adv_rl.setVisibility(View.GONE);
								News_detailsActivity_RSS.adv_imgView.setVisibility(View.GONE);
							}
						});
							if (Mainsplash.Add_View[k] == 0 && onpause_flag_second == 0) {
								adViewStatus(Mainsplash.Id[k], "1");
								Mainsplash.Add_View[k] = 1;
							}
						}

						// Advance and wrap: with add_length 3, k goes 0, 1, 2, 0.
						if(k < Mainsplash.add_length){
							k++;
							if(k == Mainsplash.add_length){
								k=0;
							}
						}
					}
						// The repost sits outside the display checks, so the loop keeps ticking
						// while ads are hidden or absent, and it resumes showing them when the
						// conditions change.
						m_handler.postDelayed(m_handlerTask,8000);

				}

		};
		// The first tick runs at once instead of after 8 seconds.
		m_handlerTask.run();
    }

	/**
	 * Sends ad_id with the view value as text ("1" at both call sites here) in the background; as
	 * an AsyncTask it must be started from the main thread, which holds for the Handler runnable
	 * above.
	 */
	public static void adViewStatus(final String ad_id , final String ad_views)
	{
		mRegisterAdViewStatus = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				JSON json = new JSON();
				json.sendPostAdStatus(ad_id, ad_views);
				return null;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		};
		mRegisterAdViewStatus.execute(null, null, null);
	}
}
