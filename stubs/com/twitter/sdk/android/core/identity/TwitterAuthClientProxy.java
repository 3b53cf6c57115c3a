/*
 * Stand-in for com.twitter.sdk.android.core.identity.TwitterAuthClientProxy (Twitter Kit, which no registry serves; the code calls some
 * members by short names). Sign-in is not rebuilt: it answers that the user cancelled.
 */
package com.twitter.sdk.android.core.identity;

/** The sign-in client that goes through the web flow; it ends the same way here. */
public class TwitterAuthClientProxy extends TwitterAuthClient {
}
