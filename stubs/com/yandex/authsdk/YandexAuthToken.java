/*
 * Stand-in for com.yandex.authsdk.YandexAuthToken (the Yandex auth SDK, which no registry serves). Sign-in is
 * not rebuilt: a login yields no token, as when the user cancels.
 */
package com.yandex.authsdk;

/** The token of a login. */
public class YandexAuthToken {

    private final String value;

    public YandexAuthToken(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
