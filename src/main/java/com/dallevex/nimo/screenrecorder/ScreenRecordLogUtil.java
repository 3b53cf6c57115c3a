/*
 * Routes the package's log calls to a caller-supplied ILog held only weakly, or else to a built-in
 * logger that writes to android.util.Log. Each static method looks up the current logger on every
 * call, so a setLog call takes effect at once for all later logging.
 */
package com.dallevex.nimo.screenrecorder;

import android.util.Log;

import java.lang.ref.WeakReference;

abstract class ScreenRecordLogUtil {

    /**
     * Formats the message with String.format before handing it to Log.e.
     */
    private static final ILog defaultLog = new ILog() {

        @Override
        public void e(String tag, String outputFormat, Object... format) {
            Log.e(tag, String.format(outputFormat, format));
        }

        @Override
        public void w(String tag, String outputWarn) {
            Log.w(tag, outputWarn);
        }

        @Override
        public void e(String tag, String outputError) {
            Log.e(tag, outputError);
        }

        // Info messages are discarded when no custom logger is set.
        @Override
        public void i(String tag, String outputInfo) {

        }
    };

    /**
     * Held weakly, so the caller must keep its own strong reference or logging quietly returns to
     * the default logger.
     */
    private static WeakReference logRef;

    public static void error(String tag, String outputError) {
        currentLog().e(tag, outputError);
    }

    public static void errorFormat(String tag, String outputFormat, Object... format) {
        currentLog().e(tag, outputFormat, format);
    }

    public static void info(String tag, String outputInfo) {
        currentLog().i(tag, outputInfo);
    }

    // Falls back to the default logger once the weakly held one is gone
    private static ILog currentLog() {
        return logRef != null && logRef.get() != null ? ((ILog) logRef.get()) : defaultLog;
    }

    /**
     * Passing null clears any custom logger.
     */
    public static void setLog(ILog log) {
        if (log == null) {
            logRef = null;
        } else {
            logRef = new WeakReference(log);
        }
    }

    public static void warn(String tag, String outputWarn) {
        currentLog().w(tag, outputWarn);
    }
}
