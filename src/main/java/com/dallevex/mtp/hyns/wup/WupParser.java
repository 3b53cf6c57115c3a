package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.hyns.NSException;

/**
 * Finds the server's result code in a failed call.
 */
public final class WupParser {
    private WupParser() {
    }

    public interface OnWupCodeParseListener {
        void onWupCodeParse(int code);
    }

    /**
     * Walks the cause chain to the first WupError and hands its code to the listener. Returns false,
     * without calling the listener, when the failure holds no WupError.
     */
    public static boolean parseWupCode(NSException exception, OnWupCodeParseListener listener) {
        for (Throwable t = exception; t != null; t = t.getCause()) {
            if (t instanceof WupError) {
                if (listener != null) {
                    listener.onWupCodeParse(((WupError) t).mCode);
                }
                return true;
            }
        }
        return false;
    }

    public static boolean parseError(NSException exception, OnWupCodeParseListener listener) {
        return parseWupCode(exception, listener);
    }
}
