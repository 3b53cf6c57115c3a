/*
 * Stand-in for com.twitter.sdk.android.core.TwitterException (Twitter Kit, which no registry serves; the code calls
 * some members by short names). Sign-in is not rebuilt: it answers that the user cancelled.
 */
package com.twitter.sdk.android.core;

/** A failed Twitter request. */
public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
