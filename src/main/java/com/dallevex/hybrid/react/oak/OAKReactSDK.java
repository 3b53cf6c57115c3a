/*
 * Initializes the HYReact runtime and wires the host app's optional callbacks into it. With no
 * config it calls the plain initializer. With a config it first installs each non-null handler,
 * either directly on HYReact or through adapters that translate HYReact's logger, statistics and
 * exception interfaces into the app-facing ILogHandler, ISDKEventHandler and IFatalErrorHandler.
 * It then initializes with the config's app info and finally sets the host activity class.
 */
package com.dallevex.hybrid.react.oak;

import android.app.Application;
import android.util.Log;

import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.facebook.react.devsupport.StackTraceHelper;
import com.facebook.react.devsupport.interfaces.StackFrame;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;

import java.util.Map;

public final class OAKReactSDK {

    /**
     * 初始化框架
     *
     * @param application 应用上下文
     */
    public static void initialize(Application application) {
        // A null config selects HYReact.initialize, so no handler is bound and no app info is
        // passed.
        initialize(application, null);
    }

    /**
     * 通过配置初始化
     *
     * @param application  应用上下文
     * @param oakConfig 配置
     */
    public static void initialize(Application application, OAKReactConfig oakConfig) {
        // Handlers are installed before initializeWithConfig so they are already in place while
        // initialization runs.
        if (oakConfig != null) {
            if (oakConfig.logHandler != null) {
                bindLogHandler(oakConfig.logHandler);
            }
            if (oakConfig.sdkEventHandler != null) {
                bindSdkEventHandler(oakConfig.sdkEventHandler);
            }
            if (oakConfig.fatalErrorHandler != null) {
                bindFatalErrorHandler(oakConfig.fatalErrorHandler);
            }
            if (oakConfig.forceDisableModuleHandler != null) {
                HYReact.setForceDisableModuleHandler(oakConfig.forceDisableModuleHandler);
            }
            if (oakConfig.reactEventRegistry != null) {
                HYReact.setEventRegistry(oakConfig.reactEventRegistry);
            }
            if (oakConfig.reactModuleRegistry != null) {
                HYReact.setModuleRegistry(oakConfig.reactModuleRegistry);
            }
            if (oakConfig.reactRequestHandler != null) {
                HYReact.setRequestHandler(oakConfig.reactRequestHandler);
            }
            if (oakConfig.reactModuleFetcher != null) {
                HYReact.setModuleFetcher(oakConfig.reactModuleFetcher);
            }
            if (oakConfig.reactStateViewCreator != null) {
                HYReact.setStateViewCreator(oakConfig.reactStateViewCreator);
            }
            // 初始化 Oak SDK
            HYReact.initializeWithConfig(application,
                    oakConfig.appName, oakConfig.appVersion, oakConfig.baseVersion, oakConfig.busiVersion,
                    oakConfig.channel, oakConfig.debugMode);
            // The host activity is set only after initialization, and only when the config names
            // one.
            if (oakConfig.defaultActivity != null) {
                HYReact.setHostActivityClass(oakConfig.defaultActivity);
            }
        } else {
            // 初始化 Oak SDK
            HYReact.initialize(application);
        }
    }

    /**
     * Adapts the SDK logger to the app handler: the three leveled methods format the message first
     * and pass the matching android.util.Log level constant.
     */
    private static void bindLogHandler(final ILogHandler logHandler) {
        ReactLog.setLogger(new ReactLog.ILogger() {
            @Override
            public void debug(String tag, String msg, Object... args) {
                // msg is used as a format pattern even when args is empty, so a literal percent
                // sign must be written as %%; debug(tag, "%d ms", 12) logs "12 ms".
                logHandler.log(Log.DEBUG, tag, String.format(msg, args));
            }

            @Override
            public void info(String tag, String msg, Object... args) {
                logHandler.log(Log.INFO, tag, String.format(msg, args));
            }

            @Override
            public void error(String tag, String msg, Object... args) {
                logHandler.log(Log.ERROR, tag, String.format(msg, args));
            }

            @Override
            public void log(int level, String tag, String msg) {
                // The variant that takes a raw level forwards msg unformatted.
                logHandler.log(level, tag, msg);
            }
        });
    }


    /**
     * Wraps the reporter HYReact holds when this runs; because binding comes before
     * initializeWithConfig, that is the reporter present before initialization. Each report goes
     * to the previous reporter first and is then sent to the app as an event carrying the entry's
     * map form. Binding twice would chain two wrappers and send each event twice.
     */
    private static void bindSdkEventHandler(final ISDKEventHandler sdkEventHandler) {
        final IReactStatisticsReport statisticsReport = HYReact.getStatisticsReport();
        HYReact.setStatisticsReport(new IReactStatisticsReport() {
            @Override
            public void reportReact(ReactReportEntry entry) {
                statisticsReport.reportReact(entry);
                // A load report is sent as EVENT_OPEN_SUCCESS whatever the entry's success value
                // is.
                sdkEventHandler.event(ISDKEventHandler.EVENT_OPEN_SUCCESS, entry.toMap());
            }

            @Override
            public void reportDownload(DownloadReportEntry entry) {
                statisticsReport.reportDownload(entry);
                sdkEventHandler.event(ISDKEventHandler.EVENT_DOWNLOAD, entry.toMap());
            }
        });
    }

    /**
     * Maps the three exception callbacks onto one app callback told apart by ExceptionType; tags
     * and attrs are passed through unchanged.
     */
    private static void bindFatalErrorHandler(final IFatalErrorHandler fatalErrorHandler) {
        HYReact.setExceptionHandler(new IReactExceptionHandler() {
            @Override
            public void handleJavascriptSoftException(JavascriptSoftException e, Map<String, String> tags, Map<String, Object> attrs) {
                // JS stack frames are parsed out of the exception's message text, and the same
                // full text is passed on as the error string.
                StackFrame[] stack = StackTraceHelper.convertJsStackTrace(e.getMessage());
                fatalErrorHandler.onFatalError(IFatalErrorHandler.ExceptionType.TYPE_SOFT, e.getMessage(), stack, tags, attrs);
            }

            @Override
            public void handleJavascriptException(JavascriptException e, Map<String, String> tags, Map<String, Object> attrs) {
                StackFrame[] stack = StackTraceHelper.convertJsStackTrace(e.getMessage());
                fatalErrorHandler.onFatalError(IFatalErrorHandler.ExceptionType.TYPE_FATAL, e.getMessage(), stack, tags, attrs);
            }

            @Override
            public void handleException(Throwable e, Map<String, String> tags, Map<String, Object> attrs) {
                // Java throwables supply frames from their own stack trace; getMessage may return
                // null here, and that null is passed on as the error.
                StackFrame[] stack = StackTraceHelper.convertJavaStackTrace(e);
                fatalErrorHandler.onFatalError(IFatalErrorHandler.ExceptionType.TYPE_UNKNOWN, e.getMessage(), stack, tags, attrs);
            }
        });
    }
}
