/*
 * Forwards log calls to a replaceable LogApi target and drops them while none is set; the nested
 * LogU is one such target, writing errors to the Android log.
 */
package com.dallevex.security.klog;

import android.util.Log;

public class LogApiDelegate implements LogApi {
    /**
     * Null until setDelegate runs, and every forwarding method checks it, so logging before setup
     * does nothing instead of throwing NullPointerException.
     */
    private LogApi delegate;

    public LogApiDelegate() {
    }

    public boolean isDelegateNull() {
        return this.delegate == null;
    }

    public void setDelegate(LogApi delegate) {
        this.delegate = delegate;
    }

    public void debug(Object tag, String msg) {
        if (this.delegate != null) {
            this.delegate.debug(tag, msg);
        }

    }

    public void error(Object tag, String msg) {
        if (this.delegate != null) {
            this.delegate.error(tag, msg);
        }

    }

    public void info(Object tag, String msg) {
        if (this.delegate != null) {
            this.delegate.info(tag, msg);
        }

    }

    public static class LogU implements LogApi {
        public LogU() {
        }

        public void debug(Object tag, String msg) {
            String _tag = (String)tag;
        }

        public void error(Object tag, String msg) {
            // The tag is cast to String, so any other tag type throws ClassCastException.
            Log.e((String)tag, msg);
        }

        public void info(Object tag, String msg) {
            String _tag = (String)tag;
        }
    }
}
