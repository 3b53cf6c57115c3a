/*
 * Stand-in for com.yandex.authsdk.YandexAuthSdk (the Yandex auth SDK, which no registry serves). Sign-in is
 * not rebuilt: a login yields no token, as when the user cancels.
 */
package com.yandex.authsdk;

import android.content.Context;
import android.content.Intent;

/** Starts a login and reads its answer; no login here ever yields a token. */
public class YandexAuthSdk {

    public YandexAuthSdk(Context context, YandexAuthOptions options) {
    }

    public Intent createLoginIntent(YandexAuthLoginOptions loginOptions) {
        return new Intent("com.yandex.auth.intent.AUTHORIZE");
    }

    /** The token of a login's answer; null when the user cancelled, as every login here ends. */
    public YandexAuthToken extractToken(int resultCode, Intent data) throws YandexAuthException {
        return null;
    }
}
