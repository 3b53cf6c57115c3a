/*
 * Static logging facade that sends each message either to Android logcat or, through the external
 * file logging manager, to a log file. A type of -1 selects the logcat path, which isLogEnable
 * gates. Any other type selects the file path, and so does -1 in the two-argument overloads while
 * isWriteAllLog is set. The varargs overloads run String.format on the content first, while the
 * two-argument ones pass it through unchanged. Both paths prefix the text with the file name, line
 * and method of a stack frame at a fixed depth, and init registers the NimoCommonLog that
 * NIMO_COMMON_TYPE file writes are sent to.
 */
package huya.com.libcommon.log;

import android.content.Context;
import android.util.Log;

import huya.com.libcommon.config.BuildChannel;
import huya.com.libcommon.log.businesslog.LogCollectFactory;
import huya.com.libcommon.log.businesslog.NimoCommonLog;

/**
 * Describe:日志管理器
 */
public class LogManager {

    /**
     * Type key under which init registers NimoCommonLog; it is also put in place of -1 when a -1
     * message reaches the file path.
     */
    public static final int NIMO_COMMON_TYPE = 1001;

    /**
     * 仅写日志
     */
    private static boolean isWriteAllLog = false;

    protected static boolean isLogEnable;
    private static LogCollectFactory logCollectFactory;

    /**
     * Level codes that doLog maps onto Log.i, Log.d, Log.w, Log.e and Log.v; the file path drops
     * them before writing.
     */
    public static final int INFO = 1;
    public static final int DEBUG = 2;
    public static final int WARN = 3;
    public static final int ERROR = 4;
    public static final int VERBOSE = 5;
    /**
     * Index into Thread.getStackTrace() that is taken as the calling frame. The frame it lands on
     * depends on how many LogManager methods sit on the stack: calling through a wrapper such as
     * d(String, String) adds one level compared with calling d(int, String, String) directly, and
     * adding or removing a wrapper shifts which frame is reported.
     */
    private static final int STACK_INDEX = 5;

    public static String WRITE_ALL_LOG_KEY = "write_all_log";

    /**
     * Initializes the external manager only if it is not yet initialized, but registers a new
     * NimoCommonLog under NIMO_COMMON_TYPE on every call, using that manager's log directory for
     * the context.
     */
    public static void init(Context context) {
        if (!com.dallevex.nimogameassist.common.log.LogManager.isInitialized()) {
            com.dallevex.nimogameassist.common.log.LogManager.init(context);
        }
        com.dallevex.nimogameassist.common.log.LogManager.setLog(NIMO_COMMON_TYPE, new NimoCommonLog(com.dallevex.nimogameassist.common.log.LogManager.getLogDir(context)));
    }

    /**
     * When true, the two-argument i/d/v/w/e overloads send type -1 messages to the file path
     * instead of logcat; the varargs overloads do not read this flag.
     */
    public static void isWriteAllLog(boolean isWriteAllLog) {
        LogManager.isWriteAllLog = isWriteAllLog;
    }

    /**
     * Returns true exactly when BuildChannel.isDevEnvironmentChannel() does, because the static
     * flag is set to false just before it is read; logType is not read.
     */
    public static boolean isLogEnable(int logType) {
        boolean isLogEnable = false;
        LogManager.isLogEnable = isLogEnable;
        return LogManager.isLogEnable || BuildChannel.isDevEnvironmentChannel();
    }

    /**
     * Varargs forms pass type -1, so they take the logcat path. A call with only a tag and content
     * binds to the fixed-arity two-argument overload instead, because Java prefers it over a
     * varargs match.
     */
    public static void i(String tag, String content, Object... objects) {
        i(-1, tag, content, objects);
    }

    public static void e(String tag, String content, Object... objects) {
        e(-1, tag, content, objects);
    }

    public static void d(String tag, String content, Object... objects) {
        d(-1, tag, content, objects);
    }

    public static void w(String tag, String content, Object... objects) {
        w(-1, tag, content, objects);
    }

    public static void v(String tag, String content, Object... objects) {
        v(-1, tag, content, objects);
    }

    /**
     * info 级别的log
     *
     * @param type
     * @param tag
     * @param content
     * @param objects
     */
    public static void i(int type, String tag, String content, Object... objects) {
        // Formatting happens only on the branch taken, so a disabled logcat call does no
        // String.format. A bad format string throws from here to the caller, because this call
        // sits outside writeLogToFile's try block. isWriteAllLog is not checked, so type -1 never
        // reaches the file from here.
        if (type != -1) {
            writeLogToFile(type, tag, logContentFormat(content, objects), INFO);
        } else if (isLogEnable(INFO)) {
            doLog(tag, logContentFormat(content, objects), INFO);
        }
    }

    /**
     * error 级别的log
     *
     * @param type
     * @param tag
     * @param content
     * @param objects
     */
    public static void e(int type, String tag, String content, Object... objects) {
        // Same routing as i(int, ...), with ERROR selecting Log.e on the logcat path.
        if (type != -1) {
            writeLogToFile(type, tag, logContentFormat(content, objects), ERROR);
        } else if (isLogEnable(ERROR)) {
            doLog(tag, logContentFormat(content, objects), ERROR);
        }
    }

    /**
     * debug 级别的log
     *
     * @param type
     * @param tag
     * @param content
     * @param objects
     */
    public static void d(int type, String tag, String content, Object... objects) {
        if (type != -1) {
            writeLogToFile(type, tag, logContentFormat(content, objects), DEBUG);
        } else if (isLogEnable(DEBUG)) {
            doLog(tag, logContentFormat(content, objects), DEBUG);
        }
    }

    /**
     * warn 级别的log
     *
     * @param type
     * @param tag
     * @param content
     * @param objects
     */
    public static void w(int type, String tag, String content, Object... objects) {
        if (type != -1) {
            writeLogToFile(type, tag, logContentFormat(content, objects), WARN);
        } else if (isLogEnable(WARN)) {
            doLog(tag, logContentFormat(content, objects), WARN);
        }
    }

    /**
     * verbose 级别的log
     *
     * @param type
     * @param tag
     * @param content
     * @param objects
     */
    public static void v(int type, String tag, String content, Object... objects) {
        if (type != -1) {
            writeLogToFile(type, tag, logContentFormat(content, objects), VERBOSE);
        } else if (isLogEnable(VERBOSE)) {
            doLog(tag, logContentFormat(content, objects), VERBOSE);
        }
    }

    //nimoCommonLog type == 1001

    /**
     * common v() method
     *
     * @param tag
     * @param content
     * @param objects
     */
    public static void wv(String tag, String content, Object... objects) {
        // The w-prefixed forms fix the type at NIMO_COMMON_TYPE, so they always take the file path
        // whatever the build channel.
        v(NIMO_COMMON_TYPE, tag, content, objects);
    }

    /**
     * common i() method
     *
     * @param tag
     * @param content
     * @param objects
     */
    public static void wi(String tag, String content, Object... objects) {
        i(NIMO_COMMON_TYPE, tag, content, objects);
    }

    /**
     * common d() method
     *
     * @param tag
     * @param content
     * @param objects
     */
    public static void wd(String tag, String content, Object... objects) {
        d(NIMO_COMMON_TYPE, tag, content, objects);
    }

    /**
     * common w() method
     *
     * @param tag
     * @param content
     * @param objects
     */
    public static void ww(String tag, String content, Object... objects) {
        w(NIMO_COMMON_TYPE, tag, content, objects);
    }

    /**
     * common e() method
     *
     * @param tag
     * @param content
     * @param objects
     */
    public static void we(String tag, String content, Object... objects) {
        e(NIMO_COMMON_TYPE, tag, content, objects);
    }

    public static void d(String tag, String content) {
        d(-1, tag, content);
    }

    /**
     * Uses the fixed tag "nimo-log".
     */
    public static void d(String content) {
        d(-1, "nimo-log", content);
    }

    public static void v(String tag, String content) {
        v(-1, tag, content);
    }

    public static void w(String tag, String content) {
        w(-1, tag, content);
    }

    public static void e(String tag, String content) {
        e(-1, tag, content);
    }

    public static void i(String tag, String content) {
        i(-1, tag, content);
    }

    /**
     * debug 级别的log
     *
     * @param type
     * @param tag
     * @param content
     */
    public static void d(int type, String tag, String content) {
        // Logcat is used only when type is -1 and isWriteAllLog is off; otherwise the unformatted
        // content goes to file. Example: d(-1, "t", "x") with isWriteAllLog true reaches
        // writeLogToFile with type -1, which the last file step turns into NIMO_COMMON_TYPE.
        if (type == -1 && !isWriteAllLog) {
            if (isLogEnable(DEBUG)) {
                doLog(tag, content, DEBUG);
            }
        } else {
            writeLogToFile(type, tag, content, DEBUG);
        }
    }

    /**
     * verbose 级别的log
     *
     * @param type
     * @param tag
     * @param content
     */
    public static void v(int type, String tag, String content) {
        if (type == -1 && !isWriteAllLog) {
            if (isLogEnable(VERBOSE)) {
                doLog(tag, content, VERBOSE);
            }
        } else {
            writeLogToFile(type, tag, content, VERBOSE);
        }
    }

    /**
     * warn 级别的log
     *
     * @param type
     * @param tag
     * @param content
     */
    public static void w(int type, String tag, String content) {
        if (type == -1 && !isWriteAllLog) {
            if (isLogEnable(WARN)) {
                doLog(tag, content, WARN);
            }
        } else {
            writeLogToFile(type, tag, content, WARN);
        }
    }

    /**
     * error 级别的log
     *
     * @param type
     * @param tag
     * @param content
     */
    public static void e(int type, String tag, String content) {
        if (type == -1 && !isWriteAllLog) {
            if (isLogEnable(ERROR)) {
                doLog(tag, content, ERROR);
            }
        } else {
            writeLogToFile(type, tag, content, ERROR);
        }
    }

    //nimoCommonLog type == 1001

    /**
     * common i() method
     *
     * @param tag
     * @param content
     */
    public static void wi(String tag, String content) {
        // The fixed-arity w-forms write the content as given, without String.format.
        i(NIMO_COMMON_TYPE, tag, content);
    }

    /**
     * common d() method
     *
     * @param tag
     * @param content
     */
    public static void wd(String tag, String content) {
        d(NIMO_COMMON_TYPE, tag, content);
    }

    /**
     * common v() method
     *
     * @param tag
     * @param content
     */
    public static void wv(String tag, String content) {
        v(NIMO_COMMON_TYPE, tag, content);
    }

    /**
     * common v() method
     *
     * @param tag
     * @param content
     */
    public static void ww(String tag, String content) {
        v(NIMO_COMMON_TYPE, tag, content);
    }

    /**
     * common v() method
     *
     * @param tag
     * @param content
     */
    public static void we(String tag, String content) {
        v(NIMO_COMMON_TYPE, tag, content);
    }

    /**
     * info 级别的log
     *
     * @param type
     * @param tag
     * @param content
     */
    public static void i(int type, String tag, String content) {
        if (type == -1 && !isWriteAllLog) {
            if (isLogEnable(INFO)) {
                doLog(tag, content, INFO);
            }
        } else {
            writeLogToFile(type, tag, content, INFO);
        }
    }

    /**
     * Uses the default locale; a null content or a format specifier with no matching argument
     * makes String.format throw.
     */
    private static String logContentFormat(String content, Object... objects) {
        return String.format(content, objects);
    }

    /**
     * With a factory set, only tags present in its map are written; with none set, every message
     * is written. Both branches look up the caller frame the same way. Any exception here,
     * including one from the external logger, is printed and swallowed so it does not reach the
     * caller.
     */
    private static void writeLogToFile(int type, String tag, String content, int logType) {
        try {
            if (logCollectFactory != null) {
                if (logCollectFactory.isWriteLogToFile(tag)) {
                    StackTraceElement[] elements = Thread.currentThread().getStackTrace();
                    String fileName = "";
                    String methaodName = "";
                    int lineNum = -1;
                    StackTraceElement stackTraceElement =
                            (elements != null && elements.length > STACK_INDEX) ? elements[STACK_INDEX] : null;
                    if (stackTraceElement != null) {
                        // getFileName can return null, which rebuildMsg appends as the text null.
                        fileName = stackTraceElement.getFileName();
                        lineNum = stackTraceElement.getLineNumber();
                        methaodName = stackTraceElement.getMethodName();
                    }

                    writeLogToFile(type, tag, logType, fileName, lineNum, methaodName, content);
                }
            } else {
                StackTraceElement[] elements = Thread.currentThread().getStackTrace();
                String fileName = "";
                String methaodName = "";
                int lineNum = -1;
                StackTraceElement stackTraceElement =
                        (elements != null && elements.length > STACK_INDEX) ? elements[STACK_INDEX] : null;
                if (stackTraceElement != null) {
                    fileName = stackTraceElement.getFileName();
                    lineNum = stackTraceElement.getLineNumber();
                    methaodName = stackTraceElement.getMethodName();
                }

                writeLogToFile(type, tag, logType, fileName, lineNum, methaodName, content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void writeLogToFile(int type, String tag, int logType, String fileName, int lineNum, String methaodName, String content) {
        // Maps -1, which arrives here only through isWriteAllLog, to NIMO_COMMON_TYPE. logType is
        // dropped here, so every level is handed to the external manager's info method.
        int t = (type == -1) ? NIMO_COMMON_TYPE : type;
        com.dallevex.nimogameassist.common.log.LogManager.info(t, tag, rebuildMsg(fileName, lineNum, methaodName, content));
    }

    /**
     * 打印module log
     *
     * @param tag
     * @param content
     * @param logType
     */
    private static void doLog(String tag, String content, int logType) {
        // The capture sits one private method below the level method, the same depth as in
        // writeLogToFile, so STACK_INDEX picks the same relative frame on both paths.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        StackTraceElement stackTraceElement =
                (elements != null && elements.length > STACK_INDEX) ? elements[STACK_INDEX] : null;
        String fileName = "";
        String methaodName = "";
        int lineNum = -1;
        if (stackTraceElement != null) {
            fileName = stackTraceElement.getFileName();
            lineNum = stackTraceElement.getLineNumber();
            methaodName = stackTraceElement.getMethodName();
        }
        // A logType outside the five level codes matches no case and prints nothing.
        switch (logType) {
            case INFO:
                Log.i(tag, rebuildMsg(fileName, lineNum, methaodName, content));
                break;
            case DEBUG:
                Log.d(tag, rebuildMsg(fileName, lineNum, methaodName, content));
                break;
            case WARN:
                Log.w(tag, rebuildMsg(fileName, lineNum, methaodName, content));
                break;
            case ERROR:
                Log.e(tag, rebuildMsg(fileName, lineNum, methaodName, content));
                break;
            case VERBOSE:
                Log.v(tag, rebuildMsg(fileName, lineNum, methaodName, content));
                break;
        }
    }

    /**
     * Example: ("Main.java", 42, "onCreate", "hi") yields "Main.java (line:42)
     * (methodName:onCreate) hi"; a null filename or method name is appended as the text null.
     */
    private static String rebuildMsg(String filename, int line, String methodName, String content) {
        StringBuffer msg = new StringBuffer();
        msg.append(filename);
        msg.append(" (line:");
        msg.append(line);
        msg.append(") ");
        msg.append("(methodName:");
        msg.append(methodName + ") ");
        msg.append(content);
        return msg.toString();
    }
}
