/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package com.news.aryantv.co;

public final class Manifest
{
    public static final class permission 
    {
        public static final String C2D_MESSAGE="com.news.aryantv.co.permission.C2D_MESSAGE";
    }
}
