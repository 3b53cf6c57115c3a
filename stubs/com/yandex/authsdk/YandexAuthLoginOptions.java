/*
 * Stand-in for com.yandex.authsdk.YandexAuthLoginOptions (the Yandex auth SDK, which no registry serves). Sign-in is
 * not rebuilt: a login yields no token, as when the user cancels.
 */
package com.yandex.authsdk;

/** Settings of one login. */
public class YandexAuthLoginOptions {

    public static class Builder {

        public YandexAuthLoginOptions build() {
            return new YandexAuthLoginOptions();
        }
    }
}
