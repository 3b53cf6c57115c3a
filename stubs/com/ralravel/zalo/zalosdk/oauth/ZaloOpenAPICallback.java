/*
 * Stand-in for com.ralravel.zalo.zalosdk.oauth.ZaloOpenAPICallback (the Zalo SDK, which no registry serves; the tree holds some of
 * its screens, and the code calls it by short names). Sign-in is not rebuilt: every login answers
 * that the user cancelled.
 */
package com.ralravel.zalo.zalosdk.oauth;

import org.json.JSONObject;

/** Told the answer of an Open API request. */
public interface ZaloOpenAPICallback {

    void a(JSONObject result);
}
