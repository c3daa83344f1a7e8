/*
 * Defines one intent action string and its two extra keys, a URL and an encryption key, for asking
 * to play a video.
 */
package com.news.aryantv.co;

public class AppConstants {
    public static final String VIDEO_PLAY_ACTION = "com.ffmpegtest.VIDEO_PLAY_ACTION";
    public static final String VIDEO_PLAY_ACTION_EXTRA_URL = "url";
    public static final String VIDEO_PLAY_ACTION_EXTRA_ENCRYPTION_KEY = "encryption_key";
}
