package com.dallevex.mtp.crashreport;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records crashes and reported errors of the app: each goes, with the app id, channel, extra and
 * experiment info and the app's log files, into a file of its own under the app's
 * files/crashreport folder. Uncaught exceptions are recorded, then handed to the handler that was
 * there before.
 */
public final class CrashReport {
    private static volatile File sDir;
    private static volatile String sAppId = "";
    private static volatile String sChannel = "";
    private static volatile Map<String, String> sExtraInfo = Collections.emptyMap();
    private static volatile String sExperimentInfo = "";
    private static volatile LogFileProvider sLogFileProvider;
    private static volatile CrashCfg sConfig = new CrashCfg().setEnabled(true);

    private CrashReport() {
    }

    public interface LogFileProvider {
        List<String> getLogFiles();
    }

    public static synchronized void init(Context context, String appId, String channel) {
        if (sDir != null) {
            return;
        }
        sDir = new File(context.getFilesDir(), "crashreport");
        sAppId = appId;
        sChannel = channel;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            record("crash", "thread " + thread.getName(), e, null);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    public static void setExtraInfo(Map<String, String> extraInfo) {
        sExtraInfo = new HashMap<>(extraInfo);
    }

    public static void setExperimentInfo(String experimentInfo) {
        sExperimentInfo = experimentInfo;
    }

    public static void setLogFileProvider(LogFileProvider provider) {
        sLogFileProvider = provider;
    }

    public static void setConfig(CrashCfg config) {
        sConfig = config;
    }

    /**
     * Records a custom error of the given category and type; with withLogs the app's log files are
     * listed in it.
     */
    public static void reportCustomError(String category, String type, String message, List<String> extras, boolean withLogs) {
        record(category + "." + type, message + (extras == null ? "" : " " + extras), null,
                withLogs ? sLogFileProvider : null);
    }

    private static void record(String kind, String message, Throwable e, LogFileProvider logs) {
        File dir = sDir;
        if (dir == null || !sConfig.isEnabled() || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        long now = System.currentTimeMillis();
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, now + "_" + kind + ".txt")))) {
            out.println("kind: " + kind);
            out.println("time: " + now);
            out.println("appId: " + sAppId);
            out.println("channel: " + sChannel);
            out.println("extra: " + sExtraInfo);
            out.println("experiments: " + sExperimentInfo);
            out.println("message: " + message);
            if (logs != null) {
                out.println("logs: " + logs.getLogFiles());
            }
            if (e != null) {
                e.printStackTrace(out);
            }
        } catch (IOException ignored) {
            // Nothing more can be done for a report that can't be written.
        }
    }
}
