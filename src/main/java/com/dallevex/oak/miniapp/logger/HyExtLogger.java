/*
 * Formats a message with String.format and passes it, with an android.util.Log priority and a tag,
 * to the log delegate from MiniAppProxy.getLogDelegate(), which is looked up again on every call.
 * Each level (error, warn, info, debug) has a String-tag overload and an Object-caller overload
 * that uses the caller's runtime simple class name as the tag.
 */
package com.dallevex.oak.miniapp.logger;

import android.util.Log;

import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

/**
 * 小程序 log 打印
 */
public final class HyExtLogger {

    /**
     * The message is a format pattern: a literal percent sign must be written as %%, and a pattern
     * that does not match params throws from String.format before the delegate is reached.
     */
    public static void e(String tag, String message, Object... params) {
        MiniAppProxy.getLogDelegate().log(Log.ERROR, tag, String.format(message, params));
    }

    public static void e(Object caller, String message, Object... params) {
        // The tag is the runtime simple class name of caller, so a subclass logs under its own name;
        // a null caller throws NullPointerException before anything is logged.
        MiniAppProxy.getLogDelegate().log(Log.ERROR, caller.getClass().getSimpleName(), String.format(message, params));
    }

    public static void w(String tag, String message, Object... params) {
        MiniAppProxy.getLogDelegate().log(Log.WARN, tag, String.format(message, params));
    }

    public static void w(Object caller, String message, Object... params) {
        MiniAppProxy.getLogDelegate().log(Log.WARN, caller.getClass().getSimpleName(), String.format(message, params));
    }

    public static void i(String tag, String message, Object... params) {
        MiniAppProxy.getLogDelegate().log(Log.INFO, tag, String.format(message, params));
    }

    public static void i(Object caller, String message, Object... params) {
        MiniAppProxy.getLogDelegate().log(Log.INFO, caller.getClass().getSimpleName(), String.format(message, params));
    }

    public static void d(String tag, String message, Object... params) {
        MiniAppProxy.getLogDelegate().log(Log.DEBUG, tag, String.format(message, params));
    }

    public static void d(Object caller, String message, Object... params) {
        MiniAppProxy.getLogDelegate().log(Log.DEBUG, caller.getClass().getSimpleName(), String.format(message, params));
    }
}
