package com.dallevex.mtp.logwrapper;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static log facade of the MTP libraries: lines at or above the set level go to logcat when the
 * console is enabled and to a file under the log directory when file output is enabled.
 */
public final class KLog {
    private static volatile boolean sOpen = true;
    private static volatile boolean sConsoleEnabled = true;
    private static volatile boolean sFileEnabled;
    private static volatile int sLevel = Log.VERBOSE;
    private static volatile int sPrintLevel = Log.VERBOSE;
    private static volatile int sMaxFileSizeMb = 10;
    private static volatile String sTag = "KLog";
    private static volatile File sDir;
    private static Writer sWriter;

    private KLog() {
    }

    /**
     * Logs under tag into files/log of the app's storage until a directory is set.
     */
    public static void init(Context context, String tag) {
        if (tag != null) {
            sTag = tag;
        }
        if (sDir == null && context != null) {
            sDir = new File(context.getFilesDir(), "log");
        }
    }

    /**
     * Directory of the log file.
     */
    public static synchronized void setLogPath(String dir) {
        sDir = dir != null ? new File(dir) : null;
        closeWriter();
    }

    public static void setLevel(int level) {
        sLevel = level;
    }

    public static void setConsoleEnabled(boolean enabled) {
        sConsoleEnabled = enabled;
    }

    public static void setFileEnabled(boolean enabled) {
        sFileEnabled = enabled;
    }

    /**
     * Turns all logging on or off.
     */
    public static void setOpen(boolean open) {
        sOpen = open;
    }

    public static boolean isOpen() {
        return sOpen;
    }

    /**
     * Size in MB past which the log file starts again.
     */
    public static void setMaxFileSize(int maxSizeMb) {
        sMaxFileSizeMb = maxSizeMb;
    }

    /**
     * Lowest level that reaches logcat.
     */
    public static void setPrintLevel(int printLevel) {
        sPrintLevel = printLevel;
    }

    public static boolean isLogLevelEnabled(int level) {
        return sOpen && level >= sLevel;
    }

    public static synchronized void flushToDisk() {
        if (sWriter != null) {
            try {
                sWriter.flush();
            } catch (IOException ignored) {
                closeWriter();
            }
        }
    }

    public static void flush() {
        flushToDisk();
    }

    public static void uncaughtException(Throwable throwable) {
        fatal("uncaught", throwable);
        flushToDisk();
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    private static void print(int level, Object tag, String msg, Throwable throwable) {
        if (!isLogLevelEnabled(level)) {
            return;
        }
        String tagText = tag == null ? sTag : (tag instanceof String ? (String) tag : tag.getClass().getSimpleName());
        String text = msg == null ? "" : msg;
        if (throwable != null) {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            text = text.isEmpty() ? trace.toString() : text + "\n" + trace;
        }
        if (sConsoleEnabled && level >= sPrintLevel) {
            Log.println(Math.min(level, Log.ASSERT), tagText, text);
        }
        if (sFileEnabled) {
            write(level, tagText, text);
        }
    }

    private static synchronized void write(int level, String tag, String text) {
        File dir = sDir;
        if (dir == null) {
            return;
        }
        try {
            File file = new File(dir, sTag.replaceAll("[^A-Za-z0-9._-]", "_") + ".log");
            if (sWriter == null) {
                dir.mkdirs();
                if (file.length() > sMaxFileSizeMb * 1024L * 1024L) {
                    file.delete();
                }
                sWriter = new FileWriter(file, true);
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            sWriter.write(time + " " + "VDIWEF".charAt(Math.max(0, Math.min(level, 7) - 2)) + "/" + tag + ": " + text + "\n");
        } catch (IOException e) {
            closeWriter();
        }
    }

    private static void closeWriter() {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException ignored) {
                // nothing more to do
            }
            sWriter = null;
        }
    }

    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public static void verbose(String msg) {
        print(Log.VERBOSE, null, msg, null);
    }

    public static void verbose(Object tag, String msg) {
        print(Log.VERBOSE, tag, msg, null);
    }

    public static void verbose(Object tag, String format, Object... args) {
        print(Log.VERBOSE, tag, format(format, args), null);
    }

    public static void verbose(Object tag, String msg, Throwable throwable) {
        print(Log.VERBOSE, tag, msg, throwable);
    }

    public static void verbose(Object tag, Throwable throwable) {
        print(Log.VERBOSE, tag, null, throwable);
    }

    public static void verboseFormat(Object tag, String format, Object... args) {
        print(Log.VERBOSE, tag, format(format, args), null);
    }

    public static void debug(String msg) {
        print(Log.DEBUG, null, msg, null);
    }

    public static void debug(Object tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void debug(Object tag, String format, Object... args) {
        print(Log.DEBUG, tag, format(format, args), null);
    }

    public static void debug(Object tag, String msg, Throwable throwable) {
        print(Log.DEBUG, tag, msg, throwable);
    }

    public static void debug(Object tag, Throwable throwable) {
        print(Log.DEBUG, tag, null, throwable);
    }

    public static void debugFormat(Object tag, String format, Object... args) {
        print(Log.DEBUG, tag, format(format, args), null);
    }

    public static void info(String msg) {
        print(Log.INFO, null, msg, null);
    }

    public static void info(Object tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void info(Object tag, String format, Object... args) {
        print(Log.INFO, tag, format(format, args), null);
    }

    public static void info(Object tag, String msg, Throwable throwable) {
        print(Log.INFO, tag, msg, throwable);
    }

    public static void info(Object tag, Throwable throwable) {
        print(Log.INFO, tag, null, throwable);
    }

    public static void infoFormat(Object tag, String format, Object... args) {
        print(Log.INFO, tag, format(format, args), null);
    }

    public static void warn(String msg) {
        print(Log.WARN, null, msg, null);
    }

    public static void warn(Object tag, String msg) {
        print(Log.WARN, tag, msg, null);
    }

    public static void warn(Object tag, String format, Object... args) {
        print(Log.WARN, tag, format(format, args), null);
    }

    public static void warn(Object tag, String msg, Throwable throwable) {
        print(Log.WARN, tag, msg, throwable);
    }

    public static void warn(Object tag, Throwable throwable) {
        print(Log.WARN, tag, null, throwable);
    }

    public static void warnFormat(Object tag, String format, Object... args) {
        print(Log.WARN, tag, format(format, args), null);
    }

    public static void error(String msg) {
        print(Log.ERROR, null, msg, null);
    }

    public static void error(Object tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public static void error(Object tag, String format, Object... args) {
        print(Log.ERROR, tag, format(format, args), null);
    }

    public static void error(Object tag, String msg, Throwable throwable) {
        print(Log.ERROR, tag, msg, throwable);
    }

    public static void error(Object tag, Throwable throwable) {
        print(Log.ERROR, tag, null, throwable);
    }

    public static void errorFormat(Object tag, String format, Object... args) {
        print(Log.ERROR, tag, format(format, args), null);
    }

    public static void fatal(String msg) {
        print(Log.ASSERT, null, msg, null);
    }

    public static void fatal(Object tag, String msg) {
        print(Log.ASSERT, tag, msg, null);
    }

    public static void fatal(Object tag, String format, Object... args) {
        print(Log.ASSERT, tag, format(format, args), null);
    }

    public static void fatal(Object tag, String msg, Throwable throwable) {
        print(Log.ASSERT, tag, msg, throwable);
    }

    public static void fatal(Object tag, Throwable throwable) {
        print(Log.ASSERT, tag, null, throwable);
    }

    public static void fatalFormat(Object tag, String format, Object... args) {
        print(Log.ASSERT, tag, format(format, args), null);
    }

}
