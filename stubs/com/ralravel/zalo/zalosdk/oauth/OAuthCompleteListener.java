/*
 * Stand-in for com.ralravel.zalo.zalosdk.oauth.OAuthCompleteListener (the Zalo SDK, which no registry serves; the tree holds some of
 * its screens, and the code calls it by short names). Sign-in is not rebuilt: every login answers
 * that the user cancelled.
 */
package com.ralravel.zalo.zalosdk.oauth;

/** Told when a login's authorisation ends. */
public class OAuthCompleteListener {
}
