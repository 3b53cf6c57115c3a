package com.dallevex.mtp.crashreport;

/**
 * The crash report's log (StorageUtils); it writes to android.util.Log.
 */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
