/*
 * Sends log messages to the optional delegate from HyAdManagerInner and, when AdConstant.enabled
 * is set, to Android Log. It also holds small timing and throwable-description helpers. error,
 * info and warn reach the delegate whatever the flag says. Only error and warn write to Log, and
 * debug reaches neither output.
 */
package com.dallevex.adbusiness.util;

import android.util.Log;

import com.dallevex.adbusiness.IHyAdLogDelegate;
import com.dallevex.adbusiness.toolbox.AdConstant;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

import java.net.UnknownHostException;

public abstract class AdLogUtil {

    /**
     * The delegate is called first, so it still gets errors when AdConstant.enabled is false.
     */
    public static void error(String tag, String log) {
        IHyAdLogDelegate logDelegate = HyAdManagerInner.getLogDelegate();
        if (logDelegate != null) {
            logDelegate.error(tag, log);
        }

        if (!AdConstant.enabled) {
            return;
        }

        Log.e(tag, log);
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Uses wall-clock time, so the result can be off or negative if the system clock is changed
     * between the two readings.
     */
    public static long elapsedMillis(long startTimeMillis) {
        return System.currentTimeMillis() - startTimeMillis;
    }

    public static String describeThrowable(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        // Returns just the class name for UnknownHostException, leaving out its message; other
        // throwables use toString.
        if (throwable instanceof UnknownHostException) {
            return "java.net.UnknownHostException";
        }
        return throwable.toString();
    }

    public static void info(String tag, String log) {
        IHyAdLogDelegate logDelegate = HyAdManagerInner.getLogDelegate();
        if (logDelegate != null) {
            logDelegate.info(tag, log);
        }

        if (!AdConstant.enabled) {
            return;
        }
    }

    public static void warn(String tag, String log) {
        IHyAdLogDelegate logDelegate = HyAdManagerInner.getLogDelegate();
        if (logDelegate != null) {
            logDelegate.warn(tag, log);
        }

        if (!AdConstant.enabled) {
            return;
        }

        Log.w(tag, log);
    }

    public static void debug(String tag, String log) {
        if (!AdConstant.enabled) {
            return;
        }
    }

    /**
     * Logs only in debug mode and only through the delegate. The text holds the url, the start
     * time and the milliseconds elapsed since then.
     */
    public static void logHttpTime(String url, long start) {
        if (HyAdManagerInner.isDebugMode()) {
            IHyAdLogDelegate logDelegate = HyAdManagerInner.getLogDelegate();
            if (logDelegate != null) {
                logDelegate.info("AdHttpTime", (url + "startTime = " + start + " -- offset =" + (AdLogUtil.elapsedMillis(start))));
            }
        }
    }
}
