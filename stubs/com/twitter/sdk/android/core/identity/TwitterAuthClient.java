/*
 * Stand-in for com.twitter.sdk.android.core.identity.TwitterAuthClient (Twitter Kit, which no registry serves; the code calls some
 * members by short names). Sign-in is not rebuilt: it answers that the user cancelled.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/** Signs a user in; here every attempt ends as cancelled by the user. */
public class TwitterAuthClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback<TwitterSession> pending;

    public void authorize(Activity activity, final Callback<TwitterSession> callback) {
        pending = callback;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (pending == callback) {
                    pending = null;
                    callback.failure(new TwitterException("Authorization failed, request was canceled."));
                }
            }
        });
    }

    /** Drops the attempt in progress. */
    public void d() {
        pending = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
