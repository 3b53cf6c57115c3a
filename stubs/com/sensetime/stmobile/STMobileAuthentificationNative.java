/*
 * Stand-in for com.sensetime.stmobile.STMobileAuthentificationNative (the SenseTime face and hand detection SDK, a native engine
 * that no registry serves). Not rebuilt: its licence is never activated, no model loads, and a frame
 * yields no face and no hand.
 */
package com.sensetime.stmobile;

import android.content.Context;

/** Licence activation of the SDK; it always refuses. */
public final class STMobileAuthentificationNative {

    /** The error code of a licence that is not valid. */
    private static final int ST_E_INVALID_AUTH = -1;

    private STMobileAuthentificationNative() {
    }

    public static int checkActiveCodeFromBuffer(Context context, String license, int licenseSize, String activeCode, int activeCodeSize) {
        return ST_E_INVALID_AUTH;
    }

    /** No activation code is issued. */
    public static String generateActiveCodeFromBuffer(Context context, String license, int licenseSize) {
        return null;
    }
}
