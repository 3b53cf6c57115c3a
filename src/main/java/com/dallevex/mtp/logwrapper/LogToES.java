/*
 * Holds class-level static settings: a log directory path, a Handler slot and a timestamp format
 * pattern.
 */
package com.dallevex.mtp.logwrapper;

import android.os.Handler;

import java.text.SimpleDateFormat;

@Deprecated
abstract class LogToES {
    public static String logDirectory = "/kiwi/logs";

    public static Handler handler;

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss.SSS");
}
