/*
 * Stand-in for com.linecorp.linesdk.LineCredential (the LINE SDK, which no registry serves; the code calls its
 * members by short names). Sign-in is not rebuilt: every login answers that the user cancelled.
 */
package com.linecorp.linesdk;

/** The credential of a login; a() and d() answer its access token. */
public class LineCredential {

    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken a() {
        return accessToken;
    }

    public LineAccessToken d() {
        return accessToken;
    }
}
