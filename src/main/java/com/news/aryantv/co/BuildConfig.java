package com.news.aryantv.co;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
