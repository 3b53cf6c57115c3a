/*
 * Static logging facade that builds one line from the caller's message, the process id, the thread
 * id, an owner label and the caller's file and line, then hands it to a registered ILog. When no
 * ILog is registered, warnings and errors go to android.util.Log and other levels are dropped. All
 * state is static and shared across threads: the sink, a debug switch that gates debug and verbose
 * output, and a keyword that filters stack dumps. Each level method catches its own exceptions, so
 * a bad format or a null owner does not reach the caller.
 */
package com.hy.androidcodec;

import android.os.Process;
import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicReference;

public class HYCodecLog {
    private static String mLogPath;
    /**
     * Sink for every level; set by registerLogger, and while it is null, info, debug and verbose
     * output is discarded.
     */
    private static ILog mLogger;
    /**
     * When false, debug and verbose return before any formatting or stack lookup.
     */
    private static boolean mIsDebug = false;
    private static boolean mIsSaveToFile = false;

    /**
     * Substring a frame's text must contain to be printed by the non-forced dump overloads; the
     * AtomicReference makes setThreadStacksKeyword visible to readers on other threads.
     */
    private static AtomicReference<String> mThreadStacksKeyword = new AtomicReference<String>("com.duowan.mobile");

    /**
     * Checks the debug switch first, so a disabled call costs no formatting or stack walk, and
     * sends output only to the registered sink.
     */
    public static void debug(Object obj, String format, Object... args) {
        if (!isDebuggable())
            return;

        try {
            // A mismatch between format and args throws here, and the catch below reports that
            // exception through Log.e instead of the message.
            String msg = String.format(format, args);
            int globLine = getCallerLineNumber();
            String fn = getCallerFilename();
            msg = msgForTextLog(obj, fn, globLine, msg);
            if (mLogger != null) {
                mLogger.debug(tag(), msg);
            }
        } catch (Exception e) {
            Log.e(tag(), "Exception ", e);
        }
    }

    /**
     * Not gated by the debug switch; with no sink registered it still reaches Log.e.
     */
    public static void error(Object owner, String format, Object... args) {
        try {
            String terr = String.format(format, args);
            int globLine = getCallerLineNumber();
            String fn = getCallerFilename();
            terr = msgForTextLog(owner, fn, globLine, terr);
            if (mLogger != null) {
                mLogger.error(tag(), terr);
            } else {
                Log.e(tag(), terr);
            }
        } catch (Exception e) {
            Log.e(tag(), "Exception ", e);
        }
    }

    // Frame 4 is the code that called the public logging method.
    private static String getCallerFilename() {
        int index = 4;
        return Thread.currentThread().getStackTrace()[index].getFileName();
    }

    /**
     * Uses the same frame depth as getCallerFilename, so it is only correct when called directly
     * from a public logging method.
     */
    private static int getCallerLineNumber() {
        int index = 4;
        return Thread.currentThread().getStackTrace()[index].getLineNumber();
    }

    private static String getCallerMethodName() {
        int index = 4;
        return Thread.currentThread().getStackTrace()[index].getMethodName();
    }

    /**
     * Renders the exception's full printStackTrace text, including causes. Closing a StringWriter
     * has no effect, so toString still returns the text after close; the finally block also closes
     * both writers if an earlier step throws.
     */
    public static String getExceptionString(Exception exception) {
        StringWriter stringWriter = null;
        PrintWriter printWriter = null;
        try {
            stringWriter = new StringWriter();
            printWriter = new PrintWriter(stringWriter);
            exception.printStackTrace(printWriter);
            printWriter.flush();
            stringWriter.flush();
            try {
                stringWriter.close();
            } catch (IOException e) {
                Log.e(tag(), "Exception ", e);
            }

            printWriter.close();
            return stringWriter.toString();
        } finally {
            if (stringWriter != null)
                try {
                    stringWriter.close();
                } catch (IOException e) {
                    Log.e(tag(), "Exception ", e);
                }

            if (printWriter != null)
                printWriter.close();

        }

    }

    public static String getThreadStacksKeyword() {
        return mThreadStacksKeyword.get();
    }

    /**
     * Logs regardless of the debug switch, but silently discards output when no sink is
     * registered.
     */
    public static void info(Object obj, String format, Object... args) {
        try {
            String msg = String.format(format, args);
            int globLine = getCallerLineNumber();
            String fn = getCallerFilename();
            msg = msgForTextLog(obj, fn, globLine, msg);
            if (mLogger != null) {
                mLogger.info(tag(), msg);
            }
        } catch (Exception e) {
            Log.e(tag(), "Exception ", e);
        }
    }

    public static boolean isDebuggable() {
        return mIsDebug;
    }

    private static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean isSaveToFile() {
        return mIsSaveToFile;
    }

    private static String msgForException(Object obj, String fn, String className, int globLine) {
        StringBuilder builder = new StringBuilder();
        if (obj instanceof String) {
            builder.append(obj);
        } else {
            builder.append(obj.getClass().getSimpleName());
        }
        return builder.append(" Exception occurs at ").append("(P:").append(Process.myPid()).append(")").append("(T:").append(Thread.currentThread().getId()).append(") at ").append(fn).append(" (").append(className).append(":").append(globLine).append(")").toString();
    }

    private static String msgForTextLog(Object obj, String fn, int globLine, String msg) {
        return msg + "(P:" + Process.myPid() + ")(T:" + Thread.currentThread().getId() + ")(C:" + objClassName(obj) + ")" + "at (" + fn + ":" + globLine + ")";
    }

    /**
     * A String owner is used verbatim as the label, and any other object contributes its simple
     * class name; a null owner throws NullPointerException, which the calling level method
     * catches.
     */
    private static String objClassName(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        return obj.getClass().getSimpleName();
    }

    /**
     * Uses the two-argument overloads, so '%' in stack text is not read as a format specifier. By
     * the frame-depth rule of getCallerFilename, the reported location is this method. With
     * toInfoLevel false the lines go through debug, so they appear only when debugging is on.
     */
    private static void printLog(String tag, String stackTrace, boolean toInfoLevel) {
        if (toInfoLevel)
            info(tag, stackTrace);
        else
            debug(tag, stackTrace);
    }

    /**
     * Non-forced and at debug level, so only frames matching the shared keyword print, and only
     * when debugging is on.
     */
    public static void printStackTraces(StackTraceElement[] info, String tag) {
        printStackTraces(info, tag, getThreadStacksKeyword(), false, false);
    }

    public static void printThreadStacks() {
        printThreadStacks(tag(), getThreadStacksKeyword(), false, false);
    }

    /**
     * A non-ILog argument makes the cast throw ClassCastException to the caller; null clears the
     * sink.
     */
    public static void registerLogger(Object plogger) {
        mLogger = (ILog) plogger;
    }

    public static void setDebug(boolean v) {
        mIsDebug = v;
    }

    public static void setFilePath(String path) {
        mLogPath = path;
    }

    public static void setSaveToFile(boolean v) {
        mIsSaveToFile = v;
    }

    public static void setThreadStacksKeyword(String keyword) {
        mThreadStacksKeyword.set(keyword);
    }

    /**
     * Gives the same text as getExceptionString but accepts any Throwable and does not close the
     * writers.
     */
    public static String stackTraceOf(Throwable tr) {
        StringWriter sw = new StringWriter();
        tr.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    private static String tag() {
        return "HYCodec";
    }

    /**
     * Lists every frame of the current thread, one per line, including frames of this method
     * itself.
     */
    public static String threadStack() {
        StringWriter awriter = new StringWriter();
        PrintWriter pw = new PrintWriter(awriter);
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement stack : stackTrace) {
            pw.println(stack.toString());
        }
        return awriter.toString();
    }

    /**
     * Debug-gated like debug; output goes only to the registered sink.
     */
    public static void verbose(Object obj, String format, Object... args) {
        if (!isDebuggable())
            return;

        try {
            String msg = String.format(format, args);
            int globLine = getCallerLineNumber();
            String fn = getCallerFilename();
            msg = msgForTextLog(obj, fn, globLine, msg);
            if (mLogger != null) {
                mLogger.verbose(tag(), msg);
            }
        } catch (Exception loge) {
            Log.e(tag(), "Exception ", loge);
        }
    }

    /**
     * Always logs; falls back to Log.w when no sink is registered.
     */
    public static void warn(Object obj, String format, Object... args) {
        try {
            String msg = String.format(format, args);
            int globLine = getCallerLineNumber();
            String fn = getCallerFilename();
            msg = msgForTextLog(obj, fn, globLine, msg);
            if (mLogger != null) {
                mLogger.warn(tag(), msg);
            } else {
                Log.w(tag(), msg);
            }
        } catch (Exception loge) {
            Log.e(tag(), "Exception ", loge);
        }
    }

    /**
     * The separators always print, even if no frame matches. A frame prints when force is true, or
     * when keyword is non-empty and occurs in its toString text. Example: with keyword "codec",
     * the frame "x.codec.Decoder.start(Decoder.java:10)" prints; with force false and a null or
     * empty keyword, only the two separators appear.
     */
    public static void printStackTraces(StackTraceElement[] info, String tag, String keyword, boolean force, boolean toInfoLevel) {
        printLog(tag, "------------------------------------", toInfoLevel);
        for (StackTraceElement elem : info) {
            String stackTrace = elem.toString();
            if (force || (!isNullOrEmpty(keyword) && stackTrace.indexOf(keyword) != -1))
                printLog(tag, stackTrace, toInfoLevel);

        }
        printLog(tag, "------------------------------------", toInfoLevel);
    }

    public static void printThreadStacks(String tag) {
        printThreadStacks(tag, getThreadStacksKeyword(), false, false);
    }

    public static void printThreadStacks(String tag, String keyword) {
        printThreadStacks(tag, keyword, false, false);
    }

    /**
     * The captured stack includes getStackTrace and this overload chain, which show up when force
     * is true.
     */
    public static void printThreadStacks(String tag, String keyword, boolean force, boolean toInfoLevel) {
        printStackTraces(Thread.currentThread().getStackTrace(), tag, keyword, force, toInfoLevel);
    }

    /**
     * msg is used as-is, so '%' is harmless, and any failure is swallowed without output.
     */
    public static void error(Object owner, String msg) {
        try {
            int globLine = getCallerLineNumber();
            String fn = getCallerFilename();
            msg = msgForTextLog(owner, fn, globLine, msg);
            if (mLogger != null) {
                mLogger.error(tag(), msg);
            } else {
                Log.e(tag(), msg);
            }
        } catch (Exception e) {
        }

    }

    public static void info(Object owner, String msg) {
        try {
            int globLine = getCallerLineNumber();
            String fn = getCallerFilename();
            msg = msgForTextLog(owner, fn, globLine, msg);
            if (mLogger != null) {
                mLogger.info(tag(), msg);
            }
        } catch (Exception e) {
        }
    }

    public static void warn(Object owner, String msg) {
        try {
            int globLine = getCallerLineNumber();
            String fn = getCallerFilename();
            msg = msgForTextLog(owner, fn, globLine, msg);
            if (mLogger != null) {
                mLogger.warn(tag(), msg);
            } else {
                Log.w(tag(), msg);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the original undecorated msg whether or not anything was logged, so a caller can log
     * and reuse the string in one expression.
     */
    public static String debug(Object owner, String msg) {
        try {
            if (isDebuggable()) {
                int globLine = getCallerLineNumber();
                String fn = getCallerFilename();
                String text = msgForTextLog(owner, fn, globLine, msg);
                if (mLogger != null) {
                    mLogger.debug(tag(), text);
                }
            }
        } catch (Exception e) {
        }
        return msg;
    }

    public static void verbose(Object owner, String msg) {
        try {
            if (isDebuggable()) {
                int globLine = getCallerLineNumber();
                String fn = getCallerFilename();
                msg = msgForTextLog(owner, fn, globLine, msg);
                if (mLogger != null) {
                    mLogger.verbose(tag(), msg);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hands tr to the sink or to Log.e so its stack trace follows the one-line summary.
     */
    public static void error(Object owner, Throwable tr) {
        try {
            int globLine = getCallerLineNumber();
            String fn = getCallerFilename();
            String msg = msgForException(owner, getCallerMethodName(), fn, globLine);
            if (mLogger != null) {
                mLogger.error(tag(), msg, tr);
            } else {
                Log.e(tag(), msg, tr);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends only the location summary at debug level, and only when debugging is on.
     */
    public static void debug(Object owner, Throwable tr) {
        try {
            if (isDebuggable()) {
                int globLine = getCallerLineNumber();
                String fn = getCallerFilename();
                String msg = msgForException(owner, getCallerMethodName(), fn, globLine);
                if (mLogger != null) {
                    mLogger.debug(tag(), msg);
                }
            }
        } catch (Exception e) {
        }
    }

}
