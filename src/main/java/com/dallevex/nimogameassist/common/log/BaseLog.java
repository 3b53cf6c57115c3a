/*
 * Shared base for loggers. The one-argument level methods and logWithCaller fill in a tag and
 * delegate to the two-argument level methods that subclasses implement, and logWithTag dispatches
 * on a single-letter level. formatObject turns any object into log text, with dedicated layouts
 * for throwables, arrays, collections and maps. For file-backed subclasses, cleanupLogFiles
 * locates the log directory, lists files whose age exceeds getMaxAgeMillis, and deletes them.
 */
package com.dallevex.nimogameassist.common.log;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.apkfuns.logutils.LogUtils;
import com.apkfuns.logutils.utils.ArrayUtil;
import com.apkfuns.logutils.utils.SystemUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseLog implements ILog {

    /**
     * Used only by the one-argument info; the other single-argument levels build a tag from a
     * stack element instead.
     */
    private static final String DEFAULT_TAG = "nimo";

    @Override
    public void info(Object object) {
        info(DEFAULT_TAG, object);
    }

    @Override
    public void debug(Object object) {
        debug(callerTag(SystemUtil.a()), object);
    }

    @Override
    public void warn(Object object) {
        warn(callerTag(SystemUtil.a()), object);
    }

    @Override
    public void verbose(Object object) {
        verbose(callerTag(SystemUtil.a()), object);
    }

    @Override
    public void error(Object object) {
        error(callerTag(SystemUtil.a()), object);
    }

    @Override
    public void logWithCaller(String level, Object object) {
        logWithTag(level, callerTag(SystemUtil.a()), object);
    }

    @Override
    public void logWithTag(String level, String tag, Object object) {
        // A null tag falls back to the stack-derived tag. The comparison is case-sensitive, and
        // any level other than I, D, W, V or E is silently ignored.
        tag = tag == null ? callerTag(SystemUtil.a()) : tag;
        if ("I".equals(level)) {
            info(tag, object);
        } else if ("D".equals(level)) {
            debug(tag, object);
        } else if ("W".equals(level)) {
            warn(tag, object);
        } else if ("V".equals(level)) {
            verbose(tag, object);
        } else if ("E".equals(level)) {
            error(tag, object);
        }
    }

    /**
     * 生成tag
     */
    private String callerTag(StackTraceElement caller) {
        // The tag is the LogUtils.b text (or nothing), the simple class name, a dot, the method
        // name, and the parenthesised part of the element's toString. Example: an element printing
        // as com.x.Foo.bar(Foo.java:12), with LogUtils.b empty, gives Foo.bar(Foo.java:12).
        String tag = "%s%s.%s%s";
        String callerClazzName = caller.toString();
        // Keeps everything from the last '(' to the end, which is the file and line part of the
        // StackTraceElement's text.
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf('('), callerClazzName.length());
        String className = caller.getClassName();
        className = className.substring(className.lastIndexOf(".") + 1);
        tag = String.format(tag, TextUtils.isEmpty(LogUtils.b) ? "" : LogUtils.b, className, caller.getMethodName(), callerClazzName);
        return tag;
    }

    @Override
    public void close() {

    }

    @Override
    public String getFilePath() {
        return "";
    }

    @Override
    public String getLogDir() {
        return "";
    }

    @Override
    public String getPrefix() {
        return "";
    }

    /**
     * Never throws: any failure while formatting is printed, and whatever message was built so far
     * is returned.
     */
    public static String formatObject(Object object) {
        String message = "";
        try {
            String simpleName = object == null ? null : object.getClass().getSimpleName();
            if (object == null) {
                message = SystemUtil.a(object);
            } else if (object instanceof Throwable) {

                // A throwable logs its toString line followed by the full stack trace text from
                // Log.getStackTraceString.
                message = object.toString() + "\n" + Log.getStackTraceString(((Throwable) object));

            } else if (object instanceof String) {
                message = (String) object;
            } else if (object.getClass().isArray()) {
                String contents = "Temporarily not support more than two dimensional Array!";
                // Only results 1 and 2 of ArrayUtil.a get a layout; any other result keeps the
                // unsupported text. In case 1, a simple name "int[]" becomes "int[" + result.first
                // + "] {" followed by result.second.
                switch (ArrayUtil.a(object)) {
                    case 1:
                        Pair<Integer, String> result = ArrayUtil.c(object);
                        contents = simpleName.replace("[]", "[" + result.first + "] {\n") + result.second + "\n";
                        break;
                    case 2:
                        Pair<Pair<Integer, Integer>, String> result2 = ArrayUtil.b(object);
                        Pair<Integer, Integer> sz = result2.first;
                        contents = simpleName.replace("[][]", "[" + sz.first + "][" + sz.second + "] {\n") + result2.second + "\n";
                        break;
                }
                message = contents + "}";
            } else if (object instanceof Collection) {
                Collection collection = (Collection) object;
                int index = 0;
                String simpleCollectionName = object.getClass().getSimpleName();
                // The header names the collection class and its size, e.g. "ArrayList size = 2 [".
                // It is followed by one "[index]:text" line per element, using SystemUtil.a for
                // the text, with every element except the last ending in a comma.
                message = String.format("%s size = %d [\n", simpleCollectionName, collection.size());
                if (!collection.isEmpty()) {
                    for (Object singleObject : collection) {
                        message += String.format("[%d]:%s%s", index, SystemUtil.a(singleObject), index < collection.size() - 1 ? ",\n" : "\n");
                        index++;
                    }
                }
                message += "\n]";
            } else if (object instanceof Map) {
                Map map = (Map) object;
                String simpleMapName = object.getClass().getSimpleName();
                message = simpleMapName + " {\n";
                Set keys = map.keySet();
                // Each value is looked up again by its key and written on its own line as "[key ->
                // value]".
                for (Object key : keys) {
                    Object value = map.get(key);
                    message += String.format("[%s -> %s]\n", SystemUtil.a(key), SystemUtil.a(value));
                }
                message += "}";
            } else {
                message = SystemUtil.a(object);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return message;
    }

    /**
     * With isDir the path is the log directory itself; otherwise it is a file path and its parent
     * directory is cleaned. A missing directory means there is nothing to delete.
     */
    protected void cleanupLogFiles(String logDirPath, boolean isDir) {
        File logDir = new File(logDirPath);
        if (isDir) {
            if (!logDir.exists()) {
                return;
            }
        } else {
            logDir = logDir.getParentFile();
            if (logDir == null || !logDir.exists()) {
                return;
            }
        }
        List<File> expiredList = listExpiredFiles(logDir);
        for (File expiredFile : expiredList) {
            deleteFile(expiredFile);
        }
    }

    protected List<File> listExpiredFiles(File logDir) {
        List<File> expiredFiles = new ArrayList<>();
        // Returns an empty list for a null, missing or non-directory path. listFiles can also
        // return null on an I/O error, which is treated the same way.
        if (logDir == null || !logDir.exists() || !logDir.isDirectory()) {
            return expiredFiles;
        }
        File[] files = logDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (isExpired(file)) {
                    expiredFiles.add(file);
                }
            }
        }
        return expiredFiles;
    }

    /**
     * A file is expired when its last-modified time is more than getMaxAgeMillis before now.
     * lastModified returns 0 for files it cannot read, so those count as expired; any exception
     * counts as not expired.
     */
    protected boolean isExpired(File file) {
        try {
            long modifiedTime = file.lastModified();
            long currentTime = System.currentTimeMillis();
            long timeDiff = currentTime - modifiedTime;
            return timeDiff > getMaxAgeMillis();
        } catch (Throwable t) {
            //ignore
            return false;
        }
    }

    private void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Retention window in milliseconds, read by isExpired.
     */
    public abstract long getMaxAgeMillis();
}
