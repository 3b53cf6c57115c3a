/*
 * Stand-in for com.twitter.sdk.android.core.TwitterApiClient (Twitter Kit, which no registry serves; the code calls
 * some members by short names). Sign-in is not rebuilt: it answers that the user cancelled.
 */
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

/** The REST client of a session; a() is its account service. */
public class TwitterApiClient {

    private final AccountService accountService = new AccountService();

    public AccountService getAccountService() {
        return accountService;
    }

    public AccountService a() {
        return accountService;
    }
}
