/*
 * Stand-in for com.twitter.sdk.android.core.models.User (Twitter Kit, which no registry serves; the code calls some
 * members by short names). Sign-in is not rebuilt: it answers that the user cancelled.
 */
package com.twitter.sdk.android.core.models;

/** A Twitter user's profile. */
public class User {

    public String profileImageUrl;
    public String profileImageUrlHttps;
    public String screenName;
}
