/*
 * Adapts the SDK logger interface onto LogUtil. Every level, including warn and error, is written
 * through LogUtil.info or LogUtil.infoFormat, and any Throwable argument is not passed on.
 * Overloads that take only a string use the fixed tag "LoggerImplForSdk". Overloads that take an
 * Object derive the tag from it with tagOf. The log path given to the constructor is only stored
 * and returned by getLogPath.
 */
package com.dallevex.nimo.features.edit_video.utils;

import com.dallevex.live.sdk.log.ILiveSDKLogger;
import com.dallevex.nimo.utils.LogUtil;

public class LoggerImplForSdk implements ILiveSDKLogger {
    private String logPath;

    public LoggerImplForSdk(String path) {
        logPath = path;
    }

    @Override
    public void verbose(String paramString) {
        LogUtil.info("LoggerImplForSdk", paramString);
    }

    @Override
    public void debug(String paramString) {
        LogUtil.info("LoggerImplForSdk", paramString);
    }

    @Override
    public void info(String paramString) {
        LogUtil.info("LoggerImplForSdk", paramString);
    }

    @Override
    public void warn(String paramString) {
        LogUtil.info("LoggerImplForSdk", paramString);
    }

    @Override
    public void error(String paramString) {
        LogUtil.info("LoggerImplForSdk", paramString);
    }

    @Override
    public void debug(String paramString, Throwable paramThrowable) {
        // The Throwable is not forwarded, so only the message text is logged.
        LogUtil.info("LoggerImplForSdk", paramString);
    }

    @Override
    public void error(String paramString, Throwable paramThrowable) {
        LogUtil.info("LoggerImplForSdk", paramString);
    }

    /**
     * null gives an empty tag, a String is used as is, a Class gives its simple name, and any
     * other object gives its own class's simple name; for example, String.class yields "String"
     * and an ArrayList instance yields "ArrayList".
     */
    private static String tagOf(Object paramObject) {
        String str = "";
        if (paramObject == null) {
        } else if ((paramObject instanceof String)) {
            str = (String) paramObject;
        } else if ((paramObject instanceof Class)) {
            str = ((Class) paramObject).getSimpleName();
        } else {
            str = paramObject.getClass().getSimpleName();
        }
        return str;
    }

    @Override
    public void verbose(Object paramObject, String paramString) {
        LogUtil.info(tagOf(paramObject), paramString);
    }

    @Override
    public void debug(Object paramObject, String paramString) {
        LogUtil.info(tagOf(paramObject), paramString);
    }

    @Override
    public void info(Object paramObject, String paramString) {
        // The two-argument info, warn and error all add the same "LoggerImplForSdk : info :"
        // prefix, while verbose and debug pass the message without it.
        LogUtil.info(tagOf(paramObject), "LoggerImplForSdk : info :" + paramString);
    }

    @Override
    public void warn(Object paramObject, String paramString) {
        LogUtil.info(tagOf(paramObject), "LoggerImplForSdk : info :" + paramString);
    }

    @Override
    public void error(Object paramObject, String paramString) {
        LogUtil.info(tagOf(paramObject), "LoggerImplForSdk : info :" + paramString);
    }

    @Override
    public void verbose(Object paramObject, String paramString, Object... paramVarArgs) {
        // The format string and arguments go to LogUtil.infoFormat unchanged, so formatting
        // happens there.
        LogUtil.infoFormat(tagOf(paramObject), paramString, paramVarArgs);
    }

    @Override
    public void debug(Object paramObject, String paramString, Object... paramVarArgs) {
        LogUtil.infoFormat(tagOf(paramObject), paramString, paramVarArgs);
    }

    @Override
    public void info(Object paramObject, String paramString, Object... paramVarArgs) {
        LogUtil.infoFormat(tagOf(paramObject), paramString, paramVarArgs);
    }

    @Override
    public void warn(Object paramObject, String paramString, Object... paramVarArgs) {
        LogUtil.infoFormat(tagOf(paramObject), paramString, paramVarArgs);
    }

    @Override
    public void error(Object paramObject, String paramString, Object... paramVarArgs) {
        LogUtil.infoFormat(tagOf(paramObject), paramString, paramVarArgs);
    }

    @Override
    public String getLogPath() {
        return logPath;
    }
}
