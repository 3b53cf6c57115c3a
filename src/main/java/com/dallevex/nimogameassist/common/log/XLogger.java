/*
 * Forwards each level to KLog after formatting the object with formatObject, and reports its log
 * directory and a three-day maximum age. The constructor stores the path and calls cleanupLogFiles
 * on it right away.
 */
package com.dallevex.nimogameassist.common.log;

import com.dallevex.mtp.logwrapper.KLog;

public class XLogger extends BaseLog {
    /**
     * Three days in ms (259,200,000), returned by getMaxAgeMillis.
     */
    private static final long EXPIRE_MILLIS = 3 * 24 * 60 * 60 * 1000L;// expired times of log files,millisecond

    private String name;

    private String logPath;

    XLogger(String path) {
        logPath = path;
        cleanupLogFiles(path, true);
    }

    @Override
    public void info(String tag, Object o) {
        KLog.info(tag, formatObject(o));
    }

    @Override
    public void debug(String tag, Object o) {
        KLog.debug(tag, formatObject(o));
    }

    @Override
    public void verbose(String tag, Object o) {
        KLog.warn(tag, formatObject(o));
    }

    @Override
    public void warn(String tag, Object o) {
        KLog.verbose(tag, formatObject(o));
    }

    @Override
    public void error(String tag, Object o) {
        KLog.error(tag, formatObject(o));
    }

    /**
     * Gives an empty string in place of a null path, while getLogDir returns the raw value.
     */
    @Override
    public String getFilePath() {
        String res;
        if (logPath == null) {
            res = "";
        } else {
            res = logPath;
        }
        return res;
    }

    @Override
    public String getLogDir() {
        return logPath;
    }

    @Override
    public long getMaxAgeMillis() {
        return EXPIRE_MILLIS;
    }

    @Override
    public String getPrefix() {
        return "";
    }
}
