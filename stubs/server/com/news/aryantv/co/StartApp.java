/*
 * The start command: runs the app in Robolectric, its host here, against the stand-in server with
 * the sample data in stubs/data, and prints what the screens show. Run by the README's start
 * command; surefire leaves it out of the test run.
 */
package com.news.aryantv.co;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		StandIn.server = new StandInServer(new File("stubs/data").getAbsoluteFile());
		Mainsplash splash = Robolectric.buildActivity(Mainsplash.class).setup().get();
		StandIn.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity end = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		System.out.println("== Launch: ads " + Mainsplash.add_length + ", version " + Mainsplash.current_version
				+ "; the screen it ends on: " + end.getClass().getSimpleName());
		print(end.getWindow().getDecorView());
		System.out.println();

		System.out.println("== Behind the licence check: MainActivity");
		Robolectric.buildActivity(MainActivity.class).setup();
		StandIn.waitFor(() -> Gallery_News_Fragment.news_list.getRefreshableView().getAdapter() != null
				&& MainActivity.scrolltext.getText().length() > 0);
		System.out.println("Section: " + MainActivity.tvTitle.getText());
		System.out.println("Ticker: " + MainActivity.scrolltext.getText());
		ListView list = Gallery_News_Fragment.news_list.getRefreshableView();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			System.out.print("Row:");
			print(list.getAdapter().getView(i, null, list));
			System.out.println();
		}
		StandIn.server.stop();
	}

	static void print(View view) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.print(" " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
