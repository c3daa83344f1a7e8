/*
 * Caches Typefaces by file name in a static map, guarded by a lock, and loads each from the
 * assets' font folder on its first request.
 */
package com.news.aryantv.co.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/** Typefaces from the assets' font folder, each created once. */
public class FontCache {

	private static final HashMap<String, Typeface> fonts = new HashMap<String, Typeface>();

	public static synchronized Typeface get(String name, Context context) {
		Typeface typeface = fonts.get(name);
		if (typeface == null) {
			// If createFromAsset throws, nothing is stored and the next call tries again.
			typeface = Typeface.createFromAsset(context.getAssets(), "font/" + name);
			fonts.put(name, typeface);
		}
		return typeface;
	}
}
