/*
 * Stand-in for com.linecorp.linesdk.api.LineApiClientBuilder (the LINE SDK, which no registry serves; the code calls its
 * members by short names). Sign-in is not rebuilt: every login answers that the user cancelled.
 */
package com.linecorp.linesdk.api;

import android.content.Context;

/** Builds the API client of a channel; with no session there is nothing to sign out of. */
public class LineApiClientBuilder {

    private final String channelId;

    public LineApiClientBuilder(Context context, String channelId) {
        this.channelId = channelId;
    }

    public LineApiClient build() {
        return new LineApiClient() {
            @Override
            public void logout() {
            }

            @Override
            public void a() {
            }
        };
    }
}
