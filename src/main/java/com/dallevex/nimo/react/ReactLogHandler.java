/*
 * Forwards SDK log calls to android.util.Log, mapping the debug, error and warn levels to Log.d,
 * Log.e and Log.w.
 */
package com.dallevex.nimo.react;

import android.util.Log;

import com.dallevex.hybrid.react.oak.ILogHandler;

public class ReactLogHandler implements ILogHandler {
    @Override
    public void log(int level, String tag, String message) {
        switch (level) {
            case Log.DEBUG:
                Log.d(tag, message);
                break;
            case Log.ERROR:
                Log.e(tag, message);
                break;
            case Log.WARN:
                Log.w(tag, message);
                break;
            // Any other level, VERBOSE and ASSERT included, is written at info.
            default:
                Log.i(tag, message);
                break;
        }
    }
}
