/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.news.aryantv.co;

public class ConnectionDetector {
}
