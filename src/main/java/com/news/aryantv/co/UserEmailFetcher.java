/*
 * Reads the first Google account name from AccountManager; "first" is whatever order the account
 * manager returns.
 */
package com.news.aryantv.co;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class UserEmailFetcher {

	/** The name of the first Google account, or null when there is none. */
	public static String getEmail(Context context) {
		Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
		return accounts.length > 0 ? accounts[0].name : null;
	}
}
