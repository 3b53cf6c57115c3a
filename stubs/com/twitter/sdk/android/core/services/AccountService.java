/*
 * Stand-in for com.twitter.sdk.android.core.services.AccountService (Twitter Kit, which no registry serves; the code calls some
 * members by short names). Sign-in is not rebuilt: it answers that the user cancelled.
 */
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.models.User;

import retrofit2.Call;

/** The account endpoints; with no signed-in session no request is made (null). */
public class AccountService {

    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        return null;
    }
}
