/*
 * Bridges the ILogger interface to an ILiveSDKLogger. The constructor keeps the given logger and
 * passes it to BaseApi.setApi under the ILiveSDKLogger class. After that, every logging overload
 * looks up the logger through BaseApi.getApi at call time and forwards its arguments unchanged.
 * When that lookup yields null, the message is dropped with no error, and getLogPath returns an
 * empty string. Configuration and lifecycle methods have empty bodies, and the enable and level
 * queries always return false, so level, file and enable settings made through this adapter change
 * nothing.
 */
package com.dallevex.live.videoeditsdk.simple.log;

import android.content.Context;

import com.duowan.auk.util.ILogger;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.sdk.log.ILiveSDKLogger;

import java.util.Objects;

public class LoggerAdapter implements ILogger {

    /**
     * Written only by the constructor; the logging methods below read the logger from BaseApi
     * instead, so this field does not control where output goes.
     */
    ILiveSDKLogger liveLogger;

    public LoggerAdapter(ILiveSDKLogger logger) {
        liveLogger = logger;
        // Registering here is what lets the lookups in the methods below find a logger; building
        // an adapter with null passes null to the registry too.
        BaseApi.setApi(ILiveSDKLogger.class, logger);
    }

    @Override
    public void debug(Object context, String content, Object... args) {
        // The lookup runs on every call, so whatever is registered at that moment receives the
        // message, not necessarily the constructor argument.
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.debug(context, content, args);
        }
    }

    @Override
    public void error(Object context, String content, Object... args) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.error(context, content, args);
        }
    }

    @Override
    public String getLogPath() {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            return logger.getLogPath();
        }
        // Empty string rather than null when no logger is registered, so callers can use the
        // result without a null check.
        return "";
    }

    @Override
    public void info(Object context, String content) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.info(context, content);
        }
    }

    @Override
    public void verbose(Object context, String content, Object... args) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.verbose(context, content, args);
        }
    }

    @Override
    public void warn(Object context, String content, Object... args) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.warn(context, content, args);
        }
    }

    @Override
    public void debug(Object context, String content) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.debug(context, content);
        }
    }

    @Override
    public void error(Object context, String content) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.error(context, content);
        }
    }

    @Override
    public void info(Object context, String content, Object... args) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.info(context, content, args);
        }
    }

    @Override
    public void verbose(Object context, String content) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.verbose(context, content);
        }
    }

    @Override
    public void warn(Object context, String content) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.warn(context, content);
        }
    }

    /**
     * This and the following void configuration and lifecycle overrides do nothing, so flushing,
     * init arguments, file limits and uncaught exceptions are ignored.
     */
    @Override
    public void flushToDisk() {

    }

    @Override
    public void init(Context context, String path, boolean sysLogEnable) {

    }

    @Override
    public boolean isLogEnable() {
        // Always false, whether or not a logger is registered and whatever setLogEnable was given.
        return false;
    }

    @Override
    public boolean isLogLevelEnabled(int level) {
        // Always false for every level, so callers that check the level first skip their logging.
        return false;
    }

    @Override
    public void setLogEnable(boolean enable) {

    }

    @Override
    public void setLogLevel(int level) {

    }

    @Override
    public void setMaxFileCount(int count) {

    }

    @Override
    public void setMaxFileSize(int size) {

    }

    @Override
    public void setSysLogEnabled(boolean enabled) {

    }

    @Override
    public void setWrapperCount(int count) {

    }

    @Override
    public void uncaughtException(Throwable ex) {

    }

    @Override
    public void debug(Object content, Throwable tr) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            // Objects.toString turns a null content into the text "null" before it reaches the
            // String overload, and uses toString() for any other object.
            logger.debug(Objects.toString(content), tr);
        }
    }

    @Override
    public void error(Object content, Throwable tr) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.error(Objects.toString(content), tr);
        }
    }

    @Override
    public void info(String s) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.info(s);
        }
    }

    @Override
    public void verbose(String s) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.verbose(s);
        }
    }

    @Override
    public void warn(String s) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.warn(s);
        }
    }

    @Override
    public void debug(String s) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.debug(s);
        }
    }

    @Override
    public void error(String s) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.error(s);
        }
    }

    @Override
    public void debug(String content, Throwable tr) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.debug(content, tr);
        }
    }

    @Override
    public void error(String content, Throwable tr) {
        ILiveSDKLogger logger = BaseApi.getApi(ILiveSDKLogger.class);
        if (null != logger) {
            logger.error(content, tr);
        }
    }
}
