/*
 * Serves as the process-wide configuration and plug-in registry of the hybrid React Native layer.
 * initializeWithConfig must run first: it records the Application and replaces each path or
 * module-name default only when the matching argument is non-empty. It then starts bridge
 * preloading, bundle manager setup and the sandbox file watcher, and getApplication throws until
 * it has run. Host code installs its own reporting, state views, module fetching, requests,
 * exception handling and other plug-ins through static setters. Several slots start with logging
 * or failing defaults, while the event registry, module registry, disable handler, executor and
 * host activity class start null.
 */
package com.dallevex.hybrid.react;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactEventRegistry;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.IReactStateViewCreator;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactCommon;
import com.dallevex.hybrid.react.utils.ReactSandboxFileObserver;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class HYReact {

    private static final String logTag = "HYReact";

    /**
     * Writes a debug line naming the hook that has no host implementation; formatting with
     * Locale.US keeps the text independent of the device locale.
     */
    private static void logNotImplemented(String methodName) {
        Log.d(logTag, String.format(Locale.US, "%s notImplemented", methodName));
    }

    /**
     * Default report sink: both report kinds are dropped after a debug log, so nothing is sent
     * until setStatisticsReport installs a real one.
     */
    private static final IReactStatisticsReport defaultStatisticsReport = new IReactStatisticsReport() {
        @Override
        public void reportReact(ReactReportEntry entry) {
            logNotImplemented("report1");
        }

        @Override
        public void reportDownload(DownloadReportEntry entry) {
            logNotImplemented("report2");
        }
    };

    /**
     * Default state view creator adds nothing to the container, leaving loading and error states
     * without a view.
     */
    private static final IReactStateViewCreator defaultStateViewCreator = new IReactStateViewCreator() {
        @Override
        public void attachLoadingView(ViewGroup container) {
            logNotImplemented("createLoadingView");
        }

        @Override
        public void attachErrorView(ViewGroup container) {
            logNotImplemented("createErrorView");
        }
    };

    /**
     * Default fetcher answers at once, on the calling thread, by passing a null result to the
     * callback.
     */
    private static final IReactModuleFetcher defaultModuleFetcher = new IReactModuleFetcher() {
        @Override
        public void fetchModule(String moduleName, OnFetcherCallback callback) {
            callback.onFetched(null);
        }

        @Override
        public Set<Map.Entry<String, String>> getModuleEntries() {
            // Returns null rather than an empty set, so callers that read the entries have to
            // check for null.
            return null;
        }
    };

    /**
     * Default exception handler only logs which of the three kinds arrived; the exception and both
     * extra maps are ignored.
     */
    private static final IReactExceptionHandler defaultExceptionHandler = new IReactExceptionHandler() {
        @Override
        public void handleJavascriptSoftException(JavascriptSoftException e, Map<String, String> extKVList, Map<String, Object> extObjList) {
            logNotImplemented("soft");
        }

        @Override
        public void handleJavascriptException(JavascriptException e, Map<String, String> extKVList, Map<String, Object> extObjList) {
            logNotImplemented("fatal");
        }

        @Override
        public void handleException(Throwable e, Map<String, String> extKVList, Map<String, Object> extObjList) {
            logNotImplemented("unknown");
        }
    };

    private static final IReactRequestHandler defaultRequestHandler = new IReactRequestHandler() {
        @Override
        public void request(Map<String, Object> map, int taskId, JceCallback jceCallback) {
            // Fails every request at once with a JceError of code -1; a null callback is skipped,
            // so the request is then dropped without any notice.
            if (jceCallback != null) {
                jceCallback.onError(new JceError(-1, "notImplemented", new RuntimeException()));
            }
        }
    };

    private static IReactStatisticsReport statisticsReport = defaultStatisticsReport;
    private static IReactStateViewCreator stateViewCreator = defaultStateViewCreator;
    private static IReactModuleFetcher moduleFetcher = defaultModuleFetcher;
    /**
     * These slots start null and have no default, so every reader must check for null; the router,
     * for example, treats a null disable handler as nothing disabled.
     */
    private static IReactEventRegistry eventRegistry = null;
    private static IReactModuleRegistry moduleRegistry = null;
    private static IForceDisableModuleHandler forceDisableModuleHandler = null;
    private static IReactRequestHandler requestHandler = defaultRequestHandler;
    private static IReactExceptionHandler exceptionHandler = defaultExceptionHandler;

    private static Executor executor = null;
    private static Application application = null;

    /**
     * 配置文件路径，默认为 asset 资源内的路径
     */
    private static String configPath = "assets://rn/hyrnbundle.json";

    /**
     * 完整文件包存储路径
     */
    private static String bundlePath = "assets://rn";

    /**
     * 内部基础模块名
     */
    private static String baseModuleName = "kiwi-Base";

    /**
     * 外部sdk基础模块名
     */
    private static String extBaseModuleName = "kiwi-ExtSDK";

    /**
     * 是否关闭预加载
     */
    private static boolean disablePreload = false;

    /**
     * When this is left null, the router falls back to OAKReactHostActivity as the page host.
     */
    private static Class<? extends Activity> hostActivityClass = null;

    private HYReact() {}

    public static void initialize(Application application) {
        // Keeps every built-in path and name and leaves preloading enabled, because the empty
        // checks skip null arguments.
        initializeWithConfig(application, null, null, null, null, null, false);
    }

    public static void initializeWithConfig(Application application,
                         String configPath, String bundlePath,
                         String baseModuleName, String extBaseModuleName,
                         String sandboxPath,
                         boolean disablePreload) {
        // Stored unconditionally, unlike the string settings below; passing null here leaves
        // getApplication throwing.
        HYReact.application = application;

        // Each override applies only to a non-empty string, so a null or empty argument keeps the
        // current value rather than clearing it.
        if (!TextUtils.isEmpty(configPath)) {
            HYReact.configPath = configPath;
        }

        if (!TextUtils.isEmpty(bundlePath)) {
            HYReact.bundlePath = bundlePath;
        }

        if (!TextUtils.isEmpty(baseModuleName)) {
            HYReact.baseModuleName = baseModuleName;
        }

        if (!TextUtils.isEmpty(extBaseModuleName)) {
            HYReact.extBaseModuleName = extBaseModuleName;
        }

        if (!TextUtils.isEmpty(sandboxPath)) {
            ReactCommon.setSandboxPath(sandboxPath);
        }

        // Set before the managers start below, so anything they read through isDisablePreload or
        // the path getters sees the new configuration.
        HYReact.disablePreload = disablePreload;

        // Both managers are started only after every setting above is in place.
        HYRNBridgeManager.getInstance().preload();
        HYRNBundleManager.getInstance().initialize();

        // Logs the arguments as passed, so a null or empty one shows as such even though the
        // earlier value stays in effect.
        ReactLog.info(logTag, "initialize \nconfigPath=%s \nbundlePath=%s \nbaseModuleName=%s \nextBaseModuleName=%s" +
                        " \nsandboxPath=%s \ndisablePreload=%s",
                configPath, bundlePath, baseModuleName, extBaseModuleName, sandboxPath, disablePreload);

        // The sandbox watcher starts last, after any sandbox path override has been handed to
        // ReactCommon.
        ReactSandboxFileObserver.getInstance().startWatching();
    }

    public static Application getApplication() {
        // Throws IllegalStateException instead of returning null when initialization has not run.
        if (application == null) {
            throw new IllegalStateException("you must call HYReact.initialize(Application) first");
        }
        return application;
    }

    public static String getConfigPath() {
        return HYReact.configPath;
    }

    public static String getBundlePath() {
        return bundlePath;
    }

    public static String getBaseModuleName() {
        return HYReact.baseModuleName;
    }

    public static String getExtBaseModuleName() {
        return HYReact.extBaseModuleName;
    }

    public static boolean isDisablePreload() {
        return disablePreload;
    }

    /**
     * 上报日志
     * @param report 报告
     */
    public static void setStatisticsReport(IReactStatisticsReport report) {
        // Stores the argument as is; the router calls reportReact on whatever getStatisticsReport
        // returns when a module is disabled.
        HYReact.statisticsReport = report;
    }

    /**
     * 上报日志
     */
    public static IReactStatisticsReport getStatisticsReport() {
        return statisticsReport;
    }

    /**
     * 加载中，错误页面定义
     */
    public static void setStateViewCreator(IReactStateViewCreator creator) {
        HYReact.stateViewCreator = creator;
    }

    public static IReactStateViewCreator getStateViewCreator() {
        return stateViewCreator;
    }

    /**
     * 模块拉取实现
     * @param fetcher
     */
    public static void setModuleFetcher(IReactModuleFetcher fetcher) {
        HYReact.moduleFetcher = fetcher;
    }

    public static IReactModuleFetcher getModuleFetcher() {
        return moduleFetcher;
    }

    public static void setRequestHandler(IReactRequestHandler handler) {
        HYReact.requestHandler = handler;
    }

    public static IReactRequestHandler getRequestHandler() {
        return requestHandler;
    }

    public static void setEventRegistry(IReactEventRegistry registry) {
        HYReact.eventRegistry = registry;
    }

    public static IReactEventRegistry getEventRegistry() {
        return eventRegistry;
    }

    public static void setModuleRegistry(IReactModuleRegistry registry) {
        HYReact.moduleRegistry = registry;
    }

    public static IReactModuleRegistry getModuleRegistry() {
        return moduleRegistry;
    }

    public static void setForceDisableModuleHandler(IForceDisableModuleHandler handler) {
        HYReact.forceDisableModuleHandler = handler;
    }

    public static IForceDisableModuleHandler getForceDisableModuleHandler() {
        return forceDisableModuleHandler;
    }

    public static void setExceptionHandler(IReactExceptionHandler handler) {
        HYReact.exceptionHandler = handler;
    }

    public static IReactExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    public static Executor getExecutor() {
        return executor;
    }

    public static void setExecutor(Executor executor) {
        HYReact.executor = executor;
    }

    public static void setHostActivityClass(Class<? extends Activity> activityClass) {
        hostActivityClass = activityClass;
    }

    public static Class<? extends Activity> getHostActivityClass() {
        return hostActivityClass;
    }
}
