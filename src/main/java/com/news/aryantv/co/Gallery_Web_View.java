/*
 * Opens a full-screen WebView on the URL passed as an extra and titles the screen from another
 * extra.
 */
package com.news.aryantv.co;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the page of the "Link" extra, titled with "title_key". */
public class Gallery_Web_View extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView web = new WebView(this);
		// A WebViewClient keeps followed links inside this view instead of handing them to a
		// browser.
		web.setWebViewClient(new WebViewClient());
		setContentView(web);
		setTitle(getIntent().getStringExtra("title_key"));
		web.loadUrl(getIntent().getStringExtra("Link"));
	}
}
