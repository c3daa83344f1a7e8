/*
 * Holds one RSS feed address for each news category as public static strings that are not final,
 * so any code can read them by name.
 */
package com.news.aryantv.co.helperclass;

public class RSS_NewsFeeds {

	/**
	 * RSS feed URLs for each news category
     */

	public static String TopStories ="http://newsportal.example/?feed=rss2";
	/**
	 * Unlike TopStories, each category feed from here on points at a FeedBurner address.
	 */
	public static String Bihar = "http://feeds.feedburner.com/co/sFAY";
	public static String Jharkand = "http://feeds.feedburner.com/co/dcxn";
	public static String National = "http://feeds.feedburner.com/co/PQfuG";
	public static String World = "http://feeds.feedburner.com/co/rRSC";
	public static String Cricket = "http://feeds.feedburner.com/co/UebA";
	public static String Football = "http://feeds.feedburner.com/co/OoNb";
	public static String Sports = "http://feeds.feedburner.com/co/ludt";
	public static String Bussiness = "http://feeds.feedburner.com/co/oIXq";
	public static String Entertainment = "http://feeds.feedburner.com/co/giWO";


}
