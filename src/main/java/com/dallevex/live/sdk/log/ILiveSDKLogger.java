package com.dallevex.live.sdk.log;

/**
 * Logger that the host app hands to the live SDKs (the video editor logs through it).
 */
public interface ILiveSDKLogger {
    void verbose(String paramString);

    void debug(String paramString);

    void info(String paramString);

    void warn(String paramString);

    void error(String paramString);

    void debug(String paramString, Throwable paramThrowable);

    void error(String paramString, Throwable paramThrowable);

    void verbose(Object paramObject, String paramString);

    void debug(Object paramObject, String paramString);

    void info(Object paramObject, String paramString);

    void warn(Object paramObject, String paramString);

    void error(Object paramObject, String paramString);

    void verbose(Object paramObject, String paramString, Object... paramVarArgs);

    void debug(Object paramObject, String paramString, Object... paramVarArgs);

    void info(Object paramObject, String paramString, Object... paramVarArgs);

    void warn(Object paramObject, String paramString, Object... paramVarArgs);

    void error(Object paramObject, String paramString, Object... paramVarArgs);

    String getLogPath();
}
