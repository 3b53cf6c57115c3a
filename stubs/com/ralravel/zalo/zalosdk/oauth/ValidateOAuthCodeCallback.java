/*
 * Stand-in for com.ralravel.zalo.zalosdk.oauth.ValidateOAuthCodeCallback (the Zalo SDK, which no registry serves; the tree holds some of
 * its screens, and the code calls it by short names). Sign-in is not rebuilt: every login answers
 * that the user cancelled.
 */
package com.ralravel.zalo.zalosdk.oauth;

/** Told whether the login's code is valid: a(isSuccess, errorCode, uid, oauthCode). */
public interface ValidateOAuthCodeCallback {

    void a(boolean isSuccess, int errorCode, long uid, String oauthCode);
}
