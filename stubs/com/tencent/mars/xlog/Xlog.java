/*
 * Stand-in for com.tencent.mars.xlog.Xlog (the Mars xlog library, which Maven Central does not serve).
 * Its native file appender can't be loaded here, so loadLibSuccess stays false and Log writes to logcat.
 */
package com.tencent.mars.xlog;

/** The native file appender of the log, with its settings. */
public class Xlog {

    /** Whether the native library loaded; never here. */
    public static boolean loadLibSuccess = false;

    private static long sMaxFileSize;
    private static int sMaxFileCount;
    private static boolean sFsProtMode;
    private static int sApiLevel;

    public static void setMaxFileSize(long size) {
        sMaxFileSize = size;
    }

    public static void setMaxFileCount(int count) {
        sMaxFileCount = count;
    }

    public static void setFsProtMode(boolean protMode) {
        sFsProtMode = protMode;
    }

    public static void setApiLevel(int apiLevel) {
        sApiLevel = apiLevel;
    }

    /** Opens the file appender; without the native library there is none to open. */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
            String pubKey) {
    }
}
