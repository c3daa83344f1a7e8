/*
 * Holds an access token and its token type as package-visible string fields.
 */
package com.news.aryantv.co;

public class Authenticated {
	
	String access_token;
    String token_type;
}
