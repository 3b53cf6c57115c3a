/*
 * Routes log calls either straight to the Android log or, by numeric type id, to registered ILog
 * writers, all through one lazily created singleton. init works out a log directory, closes every
 * registered writer, then setLogPath deletes old zip archives and expired files, creates the
 * XLogger and registers it under TYPE_ID_10. After init, any printLog call with an id of 10 or
 * less goes only to that XLogger. Before init every id, and after init any id above 10, goes to
 * whatever writer setLog registered and is echoed to the Android log while enabled is true.
 * Writers that extend BaseWirteLog share one background write thread.
 */
package com.dallevex.nimogameassist.common.log;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.nimogameassist.core.App;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 日志管理类
 */
public class LogManager {
    /**
     * Global switch for the Android echo, checked on every call; it does not stop map-registered
     * writers or the XLogger path.
     */
    public static boolean enabled = true;

    /**
     * Set true only at the end of setLogPath; nothing in this class sets it back, so destroy
     * leaves it true.
     */
    private boolean initialized = false;

    private String logPath;

    private XLogger xLogger;

    /**
     * Type ids for the writers in logMap; findLog answers TYPE_ID_1 with the Android logger, and
     * setLogPath gives TYPE_ID_10 to the XLogger.
     */
    public static final int TYPE_ID_1  = 1;
    public static final int TYPE_ID_2  = 2;
    public static final int TYPE_ID_3  = 3;
    public static final int TYPE_ID_4  = 4;
    public static final int TYPE_ID_5  = 5;
    public static final int TYPE_ID_6  = 6;
    public static final int TYPE_ID_7  = 7;
    public static final int TYPE_ID_8  = 8;
    public static final int TYPE_ID_9  = 9;
    public static final int TYPE_ID_10 = 10;

    /**
     * Three days: 3*24*60*60*1000 = 259,200,000 ms; deleteExpired removes files whose last
     * modification is older than this.
     */
    private static final long FILE_EXPIRE_MILLIS = 3 * 24 * 60 * 60 * 1000L;// expired times of log files,millisecond

    /**
     * Writers keyed by type id; registerLog closes the one it replaces, and releaseLogs closes and
     * clears them all.
     */
    private Map<Integer, ILog> logMap = new HashMap<>();

    private static LogManager instance;

    private ILog androidLog = new AndroidLog();

    /**
     * One HandlerThread shared by every BaseWirteLog registered here; it is created with the
     * singleton and destroy does not release it.
     */
    private WirteLogThread writeThread = new WirteLogThread();

    private LogManager() {
    }

    /**
     * destroy closes writers left from any earlier init before setLogPath cleans the directory and
     * registers a new XLogger, so init can be called more than once.
     */
    public static void init(Context context) {
        getInstance();
        destroy();
        getInstance().setLogPath(getLogDir(context));
    }

    public static boolean isInitialized() {
        return getInstance().initialized;
    }

    /**
     * Chooses a base directory in this order: the app's external files directory when external
     * storage is mounted and that directory exists, then the SECONDARY_STORAGE environment
     * variable, then the private app dir nimogameassist. '/log' is appended in every case, so an
     * external dir /x/files gives /x/files/nimogameassist/log. The external lookup uses
     * App.getContext(), while the private fallback uses the passed context.
     */
    public static String getLogDir(Context context) {
        String sDCardDir = "";
        try {
            File dir = new File(sDCardDir);
            if (!dir.exists()) {
                sDCardDir = null;
            }
            //优先sd卡
            if (TextUtils.isEmpty(sDCardDir) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                sDCardDir = App.getContext().getExternalFilesDir(sDCardDir).getAbsolutePath();
                dir = new File(sDCardDir);
                if (!dir.exists()) {
                    sDCardDir = null;
                }
            }
            if (TextUtils.isEmpty(sDCardDir)) {
                sDCardDir = System.getenv("SECONDARY_STORAGE");
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        String cacheDir;
        if (TextUtils.isEmpty(sDCardDir)) {
            cacheDir = context.getDir("nimogameassist", Context.MODE_PRIVATE).getAbsolutePath();
        } else {
            cacheDir = sDCardDir + "/" + "nimogameassist";
        }
        cacheDir = cacheDir + "/log";
        return cacheDir;
    }

    /**
     * Lazy creation, with a second null check under the class lock so concurrent first calls
     * create only one instance.
     */
    public static LogManager getInstance() {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                }
            }
        }
        return instance;
    }

    /**
     * The overloads without an id only reach the Android log, and only while enabled is true; they
     * never touch registered writers or files.
     */
    public static void info(String tag, Object o) {
        getInstance().printToAndroid("I", tag, o);
    }

    public static void info(Object o) {
        getInstance().printToAndroid("I", null, o);
    }

    public static void debug(String tag, Object o) {
        getInstance().printToAndroid("D", tag, o);
    }

    public static void debug(Object o) {
        getInstance().printToAndroid("D", null, o);
    }

    public static void warn(String tag, Object o) {
        getInstance().printToAndroid("W", tag, o);
    }

    public static void warn(Object o) {
        getInstance().printToAndroid("W", null, o);
    }

    public static void verbose(String tag, Object o) {
        getInstance().printToAndroid("V", tag, o);
    }

    public static void verbose(Object o) {
        getInstance().printToAndroid("V", null, o);
    }

    public static void error(String tag, Object o) {
        getInstance().printToAndroid("E", tag, o);
    }

    public static void error(Object o) {
        getInstance().printToAndroid("E", null, o);
    }

    /**
     * The id overloads go through printLog, so the id picks between the XLogger, a registered
     * writer and the Android echo.
     */
    public static void info(int id, String tag, Object o) {
        getInstance().printLog(id, "I", tag, o);
    }

    /** The short names the streamer's modules log by: i and log at info level, e at error. */
    public static void i(int id, String tag, Object o) {
        info(id, tag, o);
    }

    public static void log(int id, String tag, Object o) {
        info(id, tag, o);
    }

    public static void e(int id, String tag, Object o) {
        error(id, tag, o);
    }

    public static void print(int id, Object o) {
        info(id, o);
    }

    public static void info(int id, Object o) {
        getInstance().printLog(id, "I", null, o);
    }

    public static void debug(int id, String tag, Object o) {
        getInstance().printLog(id, "D", tag, o);
    }

    public static void debug(int id, Object o) {
        getInstance().printLog(id, "D", null, o);
    }

    public static void warn(int id, String tag, Object o) {
        getInstance().printLog(id, "W", tag, o);
    }

    public static void warn(int id, Object o) {
        getInstance().printLog(id, "W", null, o);
    }

    public static void verbose(int id, String tag, Object o) {
        getInstance().printLog(id, "V", tag, o);
    }

    public static void verbose(int id, Object o) {
        getInstance().printLog(id, "V", null, o);
    }

    public static void error(int id, String tag, Object o) {
        getInstance().printLog(id, "E", tag, o);
    }

    public static void error(int id, Object o) {
        getInstance().printLog(id, "E", null, o);
    }

    public static String toLogString(Object o) {
        return BaseLog.formatObject(o);
    }

    /**
     * Returns the Android logger for TYPE_ID_1, otherwise the writer registered under type, or
     * null.
     */
    public static ILog getLog(int type) {
        return getInstance().findLog(type);
    }

    /**
     * Any writer already registered under type is closed before it is replaced.
     */
    public static void setLog(int type, ILog log) {
        getInstance().registerLog(type, log);
    }

    /**
     * 删除目录下的zip文件
     */
    private void deleteZipFiles(String path) {
        // A null or empty path, a missing path or a plain file leaves nothing to delete.
        if (path == null || path.length() <= 0) {
            return;
        }
        File dir = new File(path);
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }

        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only regular files ending in .zip directly in this directory are deleted;
                // subdirectories are not searched.
                if (file.exists() && file.isFile() && file.getName().endsWith(".zip")) {
                    file.delete();
                }
            }
        }
    }

    private ILog findLog(int type) {
        ILog log = null;
        if (type == TYPE_ID_1) {
            log = androidLog;
            return log;
        }
        if (logMap.containsKey(type)) {
            log = logMap.get(type);
        }
        return log;
    }

    /**
     * Example: after init, printLog(3, "I", ...) goes only to the XLogger and returns with no
     * Android echo. printLog(11, ...) with a registered RtmpLog prepends "[STREAM-PUSH] ", writes
     * the line, and also echoes the prefixed text if enabled is true.
     */
    private void printLog(int type, String flag, String tag, Object o) {
        if (type <= TYPE_ID_10 && xLogger != null) {
            xLogger.logWithTag(flag, tag, o);
            return;
        }
        ILog log = logMap.get(type);
        if (log != null) {
            String prifix = null;
            if (log != null) {
                prifix = log.getPrefix();
            }
            if (prifix != null) {
                // Concatenation turns the message into a String, so the writer and the echo get
                // the prefixed text, not the original object.
                o = prifix + o;
            }
            writeLog(log, flag, tag, o);
        }

        if (enabled) {
            androidLog.logWithTag(flag, tag, o);
        }
    }

    private void printToAndroid(String flag, String tag, Object o) {
        if (enabled) {
            androidLog.logWithTag(flag, tag, o);
        }
    }

    /**
     * With a tag the writer logs under that tag; without one, logWithCaller is called instead.
     */
    private void writeLog(ILog log, String level, String tag, Object msg) {
        if (tag != null) {
            log.logWithTag(level, tag, msg);
        } else {
            log.logWithCaller(level, msg);
        }
    }

    /**
     * Zip archives in the parent directory and in the log dir, and then expired files, are removed
     * before the XLogger is constructed. registerLog then closes any writer already under
     * TYPE_ID_10.
     */
    private void setLogPath(String path) {
        logPath = path;
        // deal with previous files
        File preDir = new File(logPath);
        if (preDir.getParentFile() != null) {
            deleteZipFiles(preDir.getParentFile().getAbsolutePath());
        }
        deleteZipFiles(logPath);
        clearExpiredFiles(logPath);
        xLogger = new XLogger(path);
        registerLog(LogManager.TYPE_ID_10, xLogger);
        initialized = true;
    }

    private void clearExpiredFiles(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        deleteExpired(new File(path));
    }

    /**
     * Walks the tree depth-first and deletes only files, never directories, even ones left empty.
     * A file modified 4 days ago (345,600,000 ms > 259,200,000) is deleted; one modified 2 days
     * ago stays.
     */
    private void deleteExpired(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        if (dir.isDirectory()) {
            File[] subFiles = dir.listFiles();
            if (subFiles == null) {
                return;
            }
            for (File subFile : subFiles) {
                deleteExpired(subFile);
            }
        } else {
            // clear expired file
            if (System.currentTimeMillis() - dir.lastModified() > FILE_EXPIRE_MILLIS) {
                dir.delete();
            }
        }
    }

    public String getLogPath() {
        return logPath;
    }

    /**
     * A BaseWirteLog is handed the shared writeThread before it is stored. Registering the same
     * instance twice under one type closes it and then stores it again.
     */
    private void registerLog(int type, ILog log) {
        if (log instanceof BaseWirteLog) {
            ((BaseWirteLog) log).setThread(writeThread);
        }
        ILog lastLog = logMap.get(type);
        if (lastLog != null) {
            lastLog.close();
        }
        logMap.put(type, log);
    }

    private void unregisterLog(int type) {
        ILog log = logMap.get(type);
        if (log != null) {
            log.close();
        }
        logMap.remove(type);
    }

    /**
     * Returns the live map, not a copy; changes made through it skip registerLog's closing.
     */
    public Map<Integer, ILog> getLogMap() {
        return logMap;
    }

    /**
     * Closes each writer, the XLogger included, then empties the map; androidLog and writeThread
     * are left untouched.
     */
    private void releaseLogs() {
        Iterator<ILog> logs = logMap.values().iterator();
        while (logs.hasNext()) {
            ILog log = logs.next();
            if (log != null) {
                log.close();
            }
        }
        logMap.clear();
    }

    private void onDestroyed() {
    }

    /**
     * Writes an error-level line to the Android log even when enabled is false, then closes and
     * forgets all writers; logPath, xLogger and initialized keep their values.
     */
    public static void destroy() {
        Log.e("aa","------dev--------app LogManager destory");
        getInstance().releaseLogs();
        getInstance().onDestroyed();
    }
}
