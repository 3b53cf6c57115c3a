/*
 * Stand-in for com.twitter.sdk.android.core.Twitter (Twitter Kit, which no registry serves; the code calls
 * some members by short names). Sign-in is not rebuilt: it answers that the user cancelled.
 */
package com.twitter.sdk.android.core;

/** The initialised kit; g() answers the instance. */
public class Twitter {

    private static volatile Twitter instance;

    private final TwitterConfig config;

    private Twitter(TwitterConfig config) {
        this.config = config;
    }

    public static void initialize(TwitterConfig config) {
        instance = new Twitter(config);
    }

    /** The kit that initialize made; it must have run first. */
    public static Twitter g() {
        if (instance == null) {
            throw new IllegalStateException("Must initialize Twitter before using g()");
        }
        return instance;
    }
}
