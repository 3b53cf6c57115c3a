/*
 * Stand-in for com.yy.sdk.crashreport.CrashReport (the YY crash report SDK, which Maven Central does not serve).
 * No crash service runs here: it keeps what it is told and reports nothing.
 */
package com.yy.sdk.crashreport;

import android.content.Context;

import java.util.List;
import java.util.Map;

/** Crash reporting of the app. */
public final class CrashReport {

    private static CrashCallback sCrashCallback;
    private static UserLogs sUserLogs;
    private static String sUid;
    private static Map<String, String> sExtInfo;
    private static Object sExperiment;

    private CrashReport() {
    }

    /** Starts crash reporting; false, as there is no crash service. */
    public static boolean init(Context context, String appId, String version) {
        return false;
    }

    public static void setCrashCallback(CrashCallback callback) {
        sCrashCallback = callback;
    }

    public static void setUserLogs(UserLogs userLogs) {
        sUserLogs = userLogs;
    }

    public static void setUid(long uid) {
        sUid = String.valueOf(uid);
    }

    public static void setExtInfo(Map<String, String> extInfo) {
        sExtInfo = extInfo;
    }

    public static void setExperiment(Object experiment) {
        sExperiment = experiment;
    }

    /** Throws, to test crash reporting. */
    public static void testJavaCrash() {
        throw new RuntimeException("CrashReport test crash");
    }

    /** Told when a crash has been reported. */
    public interface CrashCallback {
        void crashCallback(String channel, boolean isDebug, String version);
    }

    /** Gives the log files that go with a crash report. */
    public interface UserLogs {
        List<String> getUserLogs();
    }
}
