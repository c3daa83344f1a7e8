/*
 * Builds the main screen and publishes its views and flags as static fields for other classes to
 * read and change. On a fresh start it installs the menu and the Home news fragment. On every
 * creation it starts the ticker task, starts the ad rotation unless it is already marked as
 * started, and toasts any push text passed in. onResume and onPause keep Get_Add_Dashboard's pause
 * flag in step with this screen.
 */
package com.news.aryantv.co;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Main screen: the news content frame, the ticker bar, the ad area and the slide menu. Other
 * classes reach its views and state through the static fields.
 */
public class MainActivity extends SherlockFragmentActivity {
	public static String BaseUrl = "http://newsapp.example/dashboard/index.php/api/";
	/**
	 * The static view fields point at the newest MainActivity's views; each onCreate overwrites
	 * them.
	 */
	public static TextView tvTitle;
	public static String news_details_title = "Home";
	public static boolean nabil_flag = false;
	public static boolean val = false;
	public static int keyboard = 0;
	public static LinearLayout layout_scroll;
	public static ScrollTextView scrolltext;
	public static String[] Name = new String[0];
	public static String[] Id = new String[0];
	public static String newsticker = "";
	public static String value = "";
	public static RelativeLayout adv_rl;
	public static ImageView adv_imgView;
	public static SlidingMenu menu;

	/** Shows the text of a CommonUtilities.DISPLAY_MESSAGE_ACTION broadcast. */
	public static final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Toast.makeText(context, intent.getStringExtra(CommonUtilities.EXTRA_MESSAGE), Toast.LENGTH_LONG).show();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		layout_scroll = (LinearLayout) findViewById(R.id.layout_scroll);
		scrolltext = (ScrollTextView) findViewById(R.id.scrolltext);
		adv_rl = (RelativeLayout) findViewById(R.id.adv_rl);
		adv_imgView = (ImageView) findViewById(R.id.adv_imgView);

		ActionBar bar = getSupportActionBar();
		bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP);
		bar.setCustomView(R.layout.main_title);
		// The custom title layout's root must be the TextView itself, since getCustomView is cast
		// to it directly.
		tvTitle = (TextView) bar.getCustomView();

		menu = new SlidingMenu(this);
		menu.setMenu(R.layout.menu_frame);
		menu.attachToActivity(this);
		// Cleared on every creation, whether the screen is restored or not.
		value = "";
		// The Home section shows first, as the menu's Back to Home sets it. A recreated screen
		// keeps the fragments the system restores, and with them the section shown.
		if (savedInstanceState == null) {
			NavigationMenuFragment.pressed = 0;
			nabil_flag = false;
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.menu_frame, new NavigationMenuFragment())
					.replace(R.id.activity_main_content_fragment, new Gallery_News_Fragment(0))
					.commit();
		}

		// The ticker task starts on every creation, restored or not.
		new Tickersroll(this).execute();
		// The rotation indexes Mainsplash.Thumb[0], so it starts only when ads were loaded, and
		// only once: it keeps running on the static banner of each later MainActivity.
		if (Mainsplash.add_length > 0 && Mainsplash.add_onetime == 0) {
			Mainsplash.add_onetime = 1;
			new Get_Add_Dashboard(this).execute();
		}
		// Absent or empty push text shows no toast.
		String push = getIntent().getStringExtra("push");
		if (push != null && push.length() > 0) {
			Toast.makeText(this, push, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Together with onPause, this keeps the flag at 1 exactly while the screen is paused.
		Get_Add_Dashboard.onpause_flag_first = 0;
	}

	@Override
	protected void onPause() {
		// The flag is set before super.onPause so it is raised as soon as pausing starts.
		Get_Add_Dashboard.onpause_flag_first = 1;
		super.onPause();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home icon, enabled as up above, opens and closes the slide menu.
		if (item.getItemId() == android.R.id.home) {
			menu.toggle();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public String getFontName() {
		// These are full asset paths. FontCache.get adds "font/" itself, so these paths suit
		// Typeface.createFromAsset rather than FontCache.
		return "font/NOTOSANS-REGULAR.TTF";
	}

	public String getFontName_Condensed() {
		return "font/Roboto-Condensed.ttf";
	}
}
