/*
 * Stand-in for com.twitter.sdk.android.core.TwitterAuthToken (Twitter Kit, which no registry serves; the code calls
 * some members by short names). Sign-in is not rebuilt: it answers that the user cancelled.
 */
package com.twitter.sdk.android.core;

/** A user's OAuth token; the streamer part reads it as b (token) and c (secret). */
public class TwitterAuthToken {

    public final String token;
    public final String secret;
    public final String b;
    public final String c;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
        this.b = token;
        this.c = secret;
    }
}
