/*
 * Small working replacement for the SlidingMenu library (not served on Maven Central): the menu
 * view lies over the activity's content and is shown or hidden, with the calls MainActivity and
 * NavigationMenuFragment make.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public SlidingMenu(Context context) {
		super(context);
		setVisibility(View.GONE);
	}

	public void setMenu(int layoutId) {
		removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutId, this, true);
	}

	/** Lays the menu over the activity's content, hidden until showMenu or toggle. */
	public void attachToActivity(Activity activity) {
		activity.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void showMenu() {
		setVisibility(View.VISIBLE);
		bringToFront();
	}

	/**
	 * The animate flag is ignored; the real menu slides closed when it is true.
	 */
	public void showContent(boolean animate) {
		setVisibility(View.GONE);
	}

	public boolean isMenuShowing() {
		return getVisibility() == View.VISIBLE;
	}

	public void toggle() {
		if (isMenuShowing()) {
			showContent(true);
		} else {
			showMenu();
		}
	}
}
