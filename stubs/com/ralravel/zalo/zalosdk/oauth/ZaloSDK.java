/*
 * Stand-in for com.ralravel.zalo.zalosdk.oauth.ZaloSDK (the Zalo SDK, which no registry serves; the tree holds some of
 * its screens, and the code calls it by short names). Sign-in is not rebuilt: every login answers
 * that the user cancelled.
 */
package com.ralravel.zalo.zalosdk.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The SDK; b is its instance once ZaloSDKApplication.a has run. */
public class ZaloSDK {

    /** The error code of a login the user cancelled. */
    private static final int ERROR_USER_CANCEL = -1111;

    public static ZaloSDK b;

    private final Context context;
    private String oauthCode = "";

    ZaloSDK(Context context) {
        this.context = context;
    }

    /** Starts a login; it ends when the user cancels, which onActivityResult reports. */
    public void a(Activity activity, LoginVia loginVia, OAuthCompleteListener listener) {
        oauthCode = "";
    }

    /** Signs out. */
    public void b() {
        oauthCode = "";
    }

    /** Takes a login screen's result. */
    public void a(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /** Checks the login's code: with no login ever completed, it answers cancelled with no code. */
    public void a(ValidateOAuthCodeCallback callback) {
        callback.a(false, ERROR_USER_CANCEL, 0L, oauthCode);
    }

    /** Asks for the user's profile fields; with no login there is no answer. */
    public void a(Context context, ZaloOpenAPICallback callback, String[] fields) {
    }
}
