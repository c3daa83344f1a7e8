/*
 * A linear Scroller drives the text's offset, and computeScroll starts a new run whenever the last
 * one has finished.
 */
package com.news.aryantv.co;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/** The ticker's text: startScroll() moves it across the bar from right to left, over and over. */
public class ScrollTextView extends TextView {

	private Scroller scroller;

	public ScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine();
		// Keeps the text on one line with no ellipsis, so the whole text is measured and drawn.
		setEllipsize(null);
	}

	public void startScroll() {
		scroller = new Scroller(getContext(), new LinearInterpolator());
		setScroller(scroller);
		int distance = getWidth() + (int) getPaint().measureText(getText().toString());
		// The text starts just off the right edge and ends once it has left the left edge, at 15
		// ms per pixel: a width of 400 and a text of 600 give a distance of 1000 and 15 seconds.
		scroller.startScroll(-getWidth(), 0, distance, 0, distance * 15);
		invalidate();
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		if (scroller != null && scroller.isFinished()) {
			startScroll();
		}
	}
}
