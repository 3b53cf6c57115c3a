/*
 * Stand-in for com.apkfuns.logutils.utils.SystemUtil (the LogUtils library, which Maven Central
 * does not serve), under the short member names the code calls.
 */
package com.apkfuns.logutils.utils;

/** Caller lookup and object text for log lines. */
public final class SystemUtil {

    private SystemUtil() {
    }

    /** The stack frame of the code that called the method that calls this one. */
    public static StackTraceElement a() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int index = 1;
        while (index < trace.length && !SystemUtil.class.getName().equals(trace[index].getClassName())) {
            index++;
        }
        // trace[index] is this method, then its caller, then the frame wanted.
        return trace[Math.min(index + 2, trace.length - 1)];
    }

    /** The text of an object for a log line; "null" for null. */
    public static String a(Object object) {
        return String.valueOf(object);
    }
}
