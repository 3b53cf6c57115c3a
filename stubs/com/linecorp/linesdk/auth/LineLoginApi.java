/*
 * Stand-in for com.linecorp.linesdk.auth.LineLoginApi (the LINE SDK, which no registry serves; the code calls its
 * members by short names). Sign-in is not rebuilt: every login answers that the user cancelled.
 */
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiResponseCode;

/** Starts a login (b) and reads its outcome, which here is always cancelled by the user. */
public final class LineLoginApi {

    private LineLoginApi() {
    }

    /** The intent that starts a login for the channel. */
    public static Intent b(Context context, String channelId) {
        return new Intent("com.linecorp.linesdk.auth.LOGIN").putExtra("channel_id", channelId);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        return new LineLoginResult(LineApiResponseCode.CANCEL, null, null);
    }
}
