/*
 * Stand-in for com.apkfuns.logutils.LogUtils (the LogUtils library, which Maven Central does not
 * serve). The code calls it by short member names: b(Object) logs at debug level, c(Object) at
 * info level, e(String, Object...) at error level, and the field b is the tag prefix.
 */
package com.apkfuns.logutils;

import android.text.TextUtils;
import android.util.Log;

import com.apkfuns.logutils.utils.SystemUtil;

/** Logs objects to logcat under a tag made from the prefix and the calling class. */
public final class LogUtils {

    /** Prefix of every tag; empty for none. */
    public static String b = "";

    private LogUtils() {
    }

    /** Logs the object at debug level. */
    public static void b(Object object) {
        Log.d(tag(), SystemUtil.a(object));
    }

    /** Logs the object at debug level under the given tag. */
    public static void b(String tag, Object object) {
        Log.d(tag, SystemUtil.a(object));
    }

    /** Logs the object at info level. */
    public static void c(Object object) {
        Log.i(tag(), SystemUtil.a(object));
    }

    /** Logs the message, formatted with the arguments if there are any, at error level. */
    public static void e(String message, Object... args) {
        Log.e(tag(), args == null || args.length == 0 ? message : String.format(message, args));
    }

    private static String tag() {
        StackTraceElement caller = SystemUtil.a();
        String className = caller.getClassName();
        className = className.substring(className.lastIndexOf('.') + 1);
        return TextUtils.isEmpty(b) ? className : b + className;
    }
}
