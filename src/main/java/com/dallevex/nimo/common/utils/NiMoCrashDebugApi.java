package com.dallevex.nimo.common.utils;

import com.dallevex.mtp.api.DebugApi;
import com.dallevex.mtp.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import huya.com.libcommon.utils.CrashUtil;

/**
 * The app's side of crash reporting: extra values (language, room, rom ...) that every later
 * report carries, and custom errors recorded beside the crashes.
 */
public class NiMoCrashDebugApi implements DebugApi {
    private static final Map<String, String> extras = new HashMap<>();

    public static synchronized void putExtra(String key, String value) {
        extras.put(key, value);
        CrashReport.setExtraInfo(extras);
    }

    public static void setCustomValue(String key, String value) {
        putExtra(key, value);
    }

    /**
     * Records a custom error with the throwable's stack, when there is one.
     */
    public static void reportCrash(String category, String title, String message, Throwable e) {
        List<String> stack = null;
        if (e != null) {
            stack = new ArrayList<>();
            stack.add(e.toString());
            for (StackTraceElement element : e.getStackTrace()) {
                stack.add(element.toString());
            }
        }
        CrashReport.reportCustomError(category, title, message, stack, false);
    }

    public static void reportError(String category, String message) {
        CrashReport.reportCustomError(category, "error", message, null, false);
    }

    @Override
    public void crashIfDebug(String format, Object... args) {
        CrashUtil.crashIfDebug(format, args);
    }
}
