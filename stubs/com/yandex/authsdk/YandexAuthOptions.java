/*
 * Stand-in for com.yandex.authsdk.YandexAuthOptions (the Yandex auth SDK, which no registry serves). Sign-in is
 * not rebuilt: a login yields no token, as when the user cancels.
 */
package com.yandex.authsdk;

import android.content.Context;

/** Settings of the SDK. */
public class YandexAuthOptions {

    public static class Builder {

        public Builder(Context context) {
        }

        public YandexAuthOptions build() {
            return new YandexAuthOptions();
        }
    }
}
