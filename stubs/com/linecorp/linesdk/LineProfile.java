/*
 * Stand-in for com.linecorp.linesdk.LineProfile (the LINE SDK, which no registry serves; the code calls its
 * members by short names). Sign-in is not rebuilt: every login answers that the user cancelled.
 */
package com.linecorp.linesdk;

import android.net.Uri;

/** A LINE user's profile: a()/d() the display name, b()/f() the user id, c()/getPictureUrl() the picture. */
public class LineProfile {

    private final String userId;
    private final String displayName;
    private final Uri pictureUrl;

    public LineProfile(String userId, String displayName, Uri pictureUrl) {
        this.userId = userId;
        this.displayName = displayName;
        this.pictureUrl = pictureUrl;
    }

    public String a() {
        return displayName;
    }

    public String b() {
        return userId;
    }

    public Uri c() {
        return pictureUrl;
    }

    public String d() {
        return displayName;
    }

    public String f() {
        return userId;
    }

    public Uri getPictureUrl() {
        return pictureUrl;
    }
}
