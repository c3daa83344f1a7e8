/*
 * Builds a ViewPager whose adapter inflates a page for each image on demand and removes it when
 * the pager releases it. Images load through Universal Image Loader with a fallback drawable.
 */
package com.news.aryantv.co.details;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.news.aryantv.co.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Swipes through an album's photos, each with its title, starting at the "Current" extra. */
public class PhotoViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_view);
		final String[] images = getIntent().getStringArrayExtra("Image");
		// Titles must be at least as long as Image, since each page indexes both arrays by
		// position.
		final String[] titles = getIntent().getStringArrayExtra("Title");
		final ImageLoader loader = ImageLoader.getInstance();
		loader.init(ImageLoaderConfiguration.createDefault(this));
		final DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.image)
				.showImageOnFail(R.drawable.image).showStubImage(R.drawable.image).cacheInMemory().build();

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return images.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the page view itself as its key, so an identity
				// comparison is enough.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = getLayoutInflater().inflate(R.layout.row_images, container, false);
				((TextView) page.findViewById(R.id.textView2)).setText(titles[position]);
				loader.displayImage(images[position], (ImageView) page.findViewById(R.id.imageView1), options);
				// The adapter must add the page to the container itself; the pager keeps only the
				// returned key.
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// Here Current is a string extra parsed as an int, so a non-numeric value throws. This
		// runs after setAdapter because the pager has no pages to move to before then.
		pager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("Current")));
	}
}
