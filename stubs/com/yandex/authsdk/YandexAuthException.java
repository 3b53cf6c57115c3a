/*
 * Stand-in for com.yandex.authsdk.YandexAuthException (the Yandex auth SDK, which no registry serves). Sign-in is
 * not rebuilt: a login yields no token, as when the user cancels.
 */
package com.yandex.authsdk;

/** A failed login, with the errors it reported. */
public class YandexAuthException extends Exception {

    private final String[] errors;

    public YandexAuthException(String... errors) {
        super(errors.length > 0 ? errors[0] : null);
        this.errors = errors;
    }

    public String[] getErrors() {
        return errors;
    }
}
