/*
 * Sends log calls to the app's ILog from NiMoAppApi.getLogger. Until that logger exists, messages
 * go to a buffering logger that queues them with their timestamps and echoes error and warn to
 * Logcat. The first call that finds the app logger stores it and posts a task, once, to a lazily
 * started HandlerThread. That task drains the queue into the app logger, prefixing each message
 * with its recorded time. Every public entry point checks isEnabled first, and all varargs forms
 * go through logAt, which selects the level and the overload.
 */
package com.dallevex.nimo.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.dallevex.nimo.base.ILog;
import com.dallevex.nimo.base.NiMoAppApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LogUtil {
    /**
     * Checked by every public entry point before it does any logging.
     */
    private static boolean enabled = true;
    /**
     * Set by resolveLogger the first time NiMoAppApi supplies a logger; while it is null, calls go
     * to bufferingLogger. It is volatile so the flush thread reads the value that was set.
     */
    private static volatile ILog actualLogger;
    /**
     * Created together with flushHandler under the class lock in startFlushThread; flushHandler is
     * only used after that call.
     */
    private static volatile HandlerThread flushThread;
    private static volatile Handler flushHandler;
    /**
     * Ensures the task that drains buffered logs is posted only once, even if several threads find
     * the app logger at the same moment.
     */
    private static final AtomicBoolean flushScheduled = new AtomicBoolean(false);
    /**
     * Entries recorded while no app logger exists; the queue has no size limit.
     */
    private static final ConcurrentLinkedQueue<LogEntry> pendingLogs = new ConcurrentLinkedQueue<>();
    /**
     * SimpleDateFormat is not thread-safe; here it is used only inside the drain task, which runs
     * on the single flush thread.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * Writes only error and warn to Logcat; debug, info and verbose produce no output. The varargs
     * variants still run String.format first, so a malformed format string throws even where
     * nothing is printed.
     */
    private static final ILog consoleLogger = new ILog() {
        @Override
        public void d(String tag, String message) {
        }

        @Override
        public void e(String tag, String message) {
            Log.e(tag, message);
        }

        @Override
        public void i(String tag, String message) {
        }

        @Override
        public void v(String tag, String message) {
        }

        @Override
        public void w(String tag, String message) {
            Log.w(tag, message);
        }

        @Override
        public void d(String tag, String message, Object... args) {
            String formattedMessage = String.format(message, args);
        }

        @Override
        public void e(String tag, String message, Object... args) {
            String formattedMessage = String.format(message, args);
            Log.e(tag, formattedMessage);
        }

        @Override
        public void i(String tag, String message, Object... args) {
            String formattedMessage = String.format(message, args);
        }

        @Override
        public void v(String tag, String message, Object... args) {
            String formattedMessage = String.format(message, args);
        }

        @Override
        public void w(String tag, String message, Object... args) {
            String formattedMessage = String.format(message, args);
            Log.w(tag, formattedMessage);
        }

        @Override
        public void flushToDisk() {
        }
    };

    /**
     * Active while no app logger exists. Each call queues an entry stamped at call time, then
     * forwards to consoleLogger, so errors and warnings also reach Logcat immediately. The varargs
     * forms format once and queue the finished text, so the drain later sends plain messages.
     * flushToDisk does nothing here.
     */
    private static final ILog bufferingLogger = new ILog() {
        @Override
        public void d(String tag, String message, Object... args) {
            String formattedMessage = String.format(message, args);
            pendingLogs.offer(new LogEntry(System.currentTimeMillis(), Log.DEBUG, tag, formattedMessage));
            consoleLogger.d(tag, formattedMessage);
        }

        @Override
        public void e(String tag, String message, Object... args) {
            String formattedMessage = String.format(message, args);
            pendingLogs.offer(new LogEntry(System.currentTimeMillis(), Log.ERROR, tag, formattedMessage));
            consoleLogger.e(tag, formattedMessage);
        }

        @Override
        public void i(String tag, String message, Object... args) {
            String formattedMessage = String.format(message, args);
            pendingLogs.offer(new LogEntry(System.currentTimeMillis(), Log.INFO, tag, formattedMessage));
            consoleLogger.i(tag, formattedMessage);
        }

        @Override
        public void v(String tag, String message, Object... args) {
            String formattedMessage = String.format(message, args);
            pendingLogs.offer(new LogEntry(System.currentTimeMillis(), Log.VERBOSE, tag, formattedMessage));
            consoleLogger.v(tag, formattedMessage);
        }

        @Override
        public void w(String tag, String message, Object... args) {
            String formattedMessage = String.format(message, args);
            pendingLogs.offer(new LogEntry(System.currentTimeMillis(), Log.WARN, tag, formattedMessage));
            consoleLogger.w(tag, formattedMessage);
        }

        @Override
        public void d(String tag, String message) {
            pendingLogs.offer(new LogEntry(System.currentTimeMillis(), Log.DEBUG, tag, message));
            consoleLogger.d(tag, message);
        }

        @Override
        public void e(String tag, String message) {
            pendingLogs.offer(new LogEntry(System.currentTimeMillis(), Log.ERROR, tag, message));
            consoleLogger.e(tag, message);
        }

        @Override
        public void i(String tag, String message) {
            pendingLogs.offer(new LogEntry(System.currentTimeMillis(), Log.INFO, tag, message));
            consoleLogger.i(tag, message);
        }

        @Override
        public void v(String tag, String message) {
            pendingLogs.offer(new LogEntry(System.currentTimeMillis(), Log.VERBOSE, tag, message));
            consoleLogger.v(tag, message);
        }

        @Override
        public void w(String tag, String message) {
            pendingLogs.offer(new LogEntry(System.currentTimeMillis(), Log.WARN, tag, message));
            consoleLogger.w(tag, message);
        }

        @Override
        public void flushToDisk() {
        }
    };

    public static void debug(String message) {
        if (!isEnabled()) {
            return;
        }
        resolveLogger().d("Debug", message);
    }

    public static void debugWithTag(String tag, String message) {
        if (!isEnabled()) {
            return;
        }
        resolveLogger().d(tag, message);
    }

    public static void debugFormat(String tag, String message, Object... args) {
        if (!isEnabled()) {
            return;
        }
        resolveLogger().d(tag, message, args);
    }

    public static void error(String tag, String message) {
        if (!isEnabled()) {
            return;
        }
        resolveLogger().e(tag, message);
    }

    public static void errorFormat(String tag, String message, Object... args) {
        if (!isEnabled()) {
            return;
        }
        resolveLogger().e(tag, message, args);
    }

    /**
     * Does nothing until resolveLogger has installed an app logger. The flush runs on the flush
     * thread after any task already posted there, such as the drain of buffered logs. The logger
     * is captured in a local variable, so the task uses the one read at call time.
     */
    public static void flushToDisk2() {
        if (!isEnabled()) {
            return;
        }
        final ILog logger = actualLogger;
        if (logger != null) {
            startFlushThread();
            flushHandler.post(() -> logger.flushToDisk());
        }
    }

    public static void info(String tag, String message) {
        if (!isEnabled()) {
            return;
        }
        resolveLogger().i(tag, message);
    }

    public static void infoFormat(String tag, String message, Object... args) {
        if (!isEnabled()) {
            return;
        }
        resolveLogger().i(tag, message, args);
    }

    /**
     * INFO, and any level that has no case here, falls to the default branch and logs at info.
     * With null or empty args the two-argument overload is used, so a plain message containing '%'
     * never passes through String.format. Example: logAt(WARN, "T", "50%") calls w("T", "50%"),
     * while the same call with args {1} calls w(tag, message, args).
     */
    private static void logAt(int level, String tag, String message, Object... args) {
        if (!isEnabled()) {
            return;
        }
        ILog logger = resolveLogger();
        boolean plain = args == null || args.length == 0;
        switch (level) {
            case android.util.Log.VERBOSE:
                if (plain) logger.v(tag, message); else logger.v(tag, message, args);
                break;
            case android.util.Log.DEBUG:
                if (plain) logger.d(tag, message); else logger.d(tag, message, args);
                break;
            case android.util.Log.WARN:
                if (plain) logger.w(tag, message); else logger.w(tag, message, args);
                break;
            case android.util.Log.ERROR:
                if (plain) logger.e(tag, message); else logger.e(tag, message, args);
                break;
            default:
                if (plain) logger.i(tag, message); else logger.i(tag, message, args);
        }
    }

    // The forms below are the other names and argument lists callers use for the same levels;
    // extra arguments fill the message's format specifiers.

    public static void info(String tag, String message, Object... args) {
        logAt(android.util.Log.INFO, tag, message, args);
    }

    public static void error(String tag, String message, Object... args) {
        logAt(android.util.Log.ERROR, tag, message, args);
    }

    public static void warn(String tag, String message, Object... args) {
        logAt(android.util.Log.WARN, tag, message, args);
    }

    public static void debug(String tag, String message, Object... args) {
        logAt(android.util.Log.DEBUG, tag, message, args);
    }

    public static void debugWithTag(String tag, String message, Object... args) {
        logAt(android.util.Log.DEBUG, tag, message, args);
    }

    public static void log(String tag, String message, Object... args) {
        logAt(android.util.Log.INFO, tag, message, args);
    }

    public static void logFormat(String tag, String message, Object... args) {
        logAt(android.util.Log.INFO, tag, message, args);
    }

    public static void format(String tag, String message, Object... args) {
        logAt(android.util.Log.INFO, tag, message, args);
    }

    public static void print(String tag, String message, Object... args) {
        logAt(android.util.Log.INFO, tag, message, args);
    }

    public static void printFormat(String tag, String message, Object... args) {
        logAt(android.util.Log.INFO, tag, message, args);
    }

    public static void infoModule(String tag, String message, Object... args) {
        logAt(android.util.Log.INFO, tag, message, args);
    }

    public static void debugWithTagForMon(String tag, String message, Object... args) {
        logAt(android.util.Log.DEBUG, tag, message, args);
    }

    public static void deBug(String tag, String message, Object... args) {
        logAt(android.util.Log.DEBUG, tag, message, args);
    }

    public static void verboseFormat(String tag, String message, Object... args) {
        logAt(android.util.Log.VERBOSE, tag, message, args);
    }

    public static void errorWithTag(String tag, String message, Object... args) {
        logAt(android.util.Log.ERROR, tag, message, args);
    }

    public static void logError(String tag, String message, Object... args) {
        logAt(android.util.Log.ERROR, tag, message, args);
    }

    // Short forms.

    public static void a(String tag, String message, Object... args) {
        logAt(android.util.Log.ERROR, tag, message, args);
    }

    public static void d(String tag, String message, Object... args) {
        logAt(android.util.Log.DEBUG, tag, message, args);
    }

    /**
     * Uses the fixed tag "Error" and passes no arguments, so logAt takes the plain path.
     */
    public static void e(String message) {
        logAt(android.util.Log.ERROR, "Error", message);
    }

    public static void e(String tag, String message, Object... args) {
        logAt(android.util.Log.ERROR, tag, message, args);
    }

    public static void h(String tag, String message, Object... args) {
        logAt(android.util.Log.ERROR, tag, message, args);
    }

    public static void i(String tag, String message, Object... args) {
        logAt(android.util.Log.INFO, tag, message, args);
    }

    public static void mi(String tag, String message, Object... args) {
        logAt(android.util.Log.INFO, tag, message, args);
    }

    public static void v(String tag, String message, Object... args) {
        logAt(android.util.Log.VERBOSE, tag, message, args);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Asks NiMoAppApi on every call until it returns a non-null logger, then caches it in
     * actualLogger. Until then it returns bufferingLogger. If two threads both find the logger,
     * both may assign it, but compareAndSet lets only one of them post the drain.
     */
    private static ILog resolveLogger() {
        if (actualLogger != null) {
            return actualLogger;
        }

        ILog appLogger = NiMoAppApi.getLogger();
        if (appLogger != null) {
            actualLogger = appLogger;

            if (flushScheduled.compareAndSet(false, true)) {
                flushCachedLogsAsync();
            }
            return actualLogger;
        } else {
            return bufferingLogger;
        }
    }

    /**
     * Double-checked creation: once the thread exists, the first check skips the lock. The lock
     * ensures only one thread and one handler are created.
     */
    private static void startFlushThread() {
        if (flushThread == null) {
            synchronized (LogUtil.class) {
                if (flushThread == null) {
                    flushThread = new HandlerThread("LogFlushThread");
                    flushThread.start();
                    flushHandler = new Handler(flushThread.getLooper());
                }
            }
        }
    }

    /**
     * Each queued entry goes to the app logger through the plain overload, keeps its original tag,
     * and becomes "[yyyy-MM-dd HH:mm:ss.SSS] message" using the time recorded when it was queued.
     */
    private static void flushCachedLogsAsync() {
        startFlushThread();

        flushHandler.post(new Runnable() {
            @Override
            public void run() {
                ILog logger = actualLogger;
                if (logger == null) {
                    Log.e("Debug", "flushCachedLogsAsync: sActualLogger became null during flush.");
                    return;
                }

                LogEntry entry;
                // Polls until the queue is empty, so entries added while the drain runs are also
                // sent if they arrive before the final empty poll.
                while ((entry = pendingLogs.poll()) != null) {
                    String finalMessage = String.format("[%s] %s",
                            dateFormat.format(new Date(entry.timestamp)),
                            entry.message);
                    switch (entry.level) {
                        case Log.ERROR:
                            logger.e(entry.tag, finalMessage);
                            break;
                        case Log.WARN:
                            logger.w(entry.tag, finalMessage);
                            break;
                        case Log.INFO:
                            logger.i(entry.tag, finalMessage);
                            break;
                        case Log.VERBOSE:
                            logger.v(entry.tag, finalMessage);
                            break;
                        case Log.DEBUG:
                        // Any level that has no case here, including DEBUG, is sent at debug.
                        default:
                            logger.d(entry.tag, finalMessage);
                            break;
                    }
                }
            }
        });
    }


    public static void verbose(String tag, String message) {
        if (!isEnabled()) {
            return;
        }
        resolveLogger().v(tag, message);
    }

    public static void warn(String tag, String message) {
        if (!isEnabled()) {
            return;
        }
        resolveLogger().w(tag, message);
    }

    public static void warnFormat(String tag, String message, Object... args) {
        if (!isEnabled()) {
            return;
        }
        resolveLogger().w(tag, message, args);
    }

    /**
     * A record of one buffered call: time in epoch milliseconds, an android.util.Log level
     * constant, the tag, and the fully formatted text.
     */
    private static class LogEntry {
        final long timestamp;
        final int level;
        final String tag;
        final String message;

        public LogEntry(long timestamp, int level, String tag, String message) {
            this.timestamp = timestamp;
            this.level = level;
            this.tag = tag;
            this.message = message;

        }
    }


}
