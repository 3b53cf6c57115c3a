/*
 * Stand-in for com.linecorp.linesdk.LineAccessToken (the LINE SDK, which no registry serves; the code calls its
 * members by short names). Sign-in is not rebuilt: every login answers that the user cancelled.
 */
package com.linecorp.linesdk;

/** An access token; a() and d() answer its text. */
public class LineAccessToken {

    private final String tokenString;

    public LineAccessToken(String tokenString) {
        this.tokenString = tokenString;
    }

    public String a() {
        return tokenString;
    }

    public String d() {
        return tokenString;
    }
}
