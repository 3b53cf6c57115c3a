/*
 * Stand-in for com.ralravel.zalo.zalosdk.oauth.LoginVia (the Zalo SDK, which no registry serves; the tree holds some of
 * its screens, and the code calls it by short names). Sign-in is not rebuilt: every login answers
 * that the user cancelled.
 */
package com.ralravel.zalo.zalosdk.oauth;

/** How a login is made. */
public enum LoginVia {
    APP_OR_WEB
}
