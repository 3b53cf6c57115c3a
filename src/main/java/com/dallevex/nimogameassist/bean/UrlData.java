package com.dallevex.nimogameassist.bean;

import android.net.Uri;

/**
 * A link that the streamer part was opened with (from a push or a web page): its scheme, its last
 * path segment, which names the page to open, and the whole URI for its parameters.
 */
public class UrlData {
    private String scheme;
    private String lastPathSegment;
    private Uri uri;

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getLastPathSegment() {
        return lastPathSegment;
    }

    public void setLastPathSegment(String lastPathSegment) {
        this.lastPathSegment = lastPathSegment;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
