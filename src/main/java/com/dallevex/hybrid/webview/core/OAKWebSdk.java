/*
 * Keeps SDK-wide state in static fields: the registered configs keyed by business type, a default
 * type, a list of common interceptors and one cache per handler kind. setup registers a config,
 * may change the default type, appends common interceptors and runs the config's startup tasks.
 * Each handler getter first checks its cache. It then asks getConfig, which can fall back to the
 * default type's config, then recurses once into the default type, then takes a built-in default
 * from DefaultHandlers. Each result is cached under the requested type. Because results are cached
 * on first lookup, setup for a type must run before that type is first looked up.
 */
package com.dallevex.hybrid.webview.core;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.webview.download.IWebDownloadHandler;
import com.dallevex.hybrid.webview.exception.IExceptionHandler;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;
import com.dallevex.hybrid.webview.interceptor.IWebRequestIntercept;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.MapEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint("AvoidJavaCollection")
public class OAKWebSdk {

    /**
     * Set on every setup call, even with a null config, so the context from the last call is kept.
     */
    public static Context sContext;

    private static final String TAG = "OAKWebSdk";

    /**
     * Only the initial capacity of each map and of the common list; they grow as types are added.
     */
    private static final int DEFAULT_CONFIGS_MAP_CAPACITY = 2;

    /**
     * Read by getConfig and needGetDefaultBusi; setup replaces it when a config names a default
     * type.
     */
    private static String sDefaultBusiType = "";

    /**
     * One wrapper per business type; a later setup for the same type stores a new wrapper, but
     * values already cached for that type stay as they are.
     */
    private static final Map<String, OAKWebConfigWrapper> sConfigsMap = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    /**
     * Each cache holds the resolved value per requested type, so later calls for that type skip
     * the fallback chain.
     */
    private static final Map<String, List<IWebInterceptor>> sInterceptorsCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    private static final Map<String, List<IWebRequestIntercept>> sRequestInterceptorsCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    private static final Map<String, IExceptionHandler> sExceptionHandlerCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    private static final Map<String, ISDKEventHandler> sSDKEventHandlerCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    private static final Map<String, IBlankScreenHandler> sBlankScreenHandlerCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    private static final Map<String, IErrorResourceHandler> sErrorResourceHandlerCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    private static final Map<String, IWebDownloadHandler> sDownloadHandlerCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    private static final Map<String, IOpenFileHandler> sOpenFileHandlerCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    /**
     * Shared by all business types and placed ahead of each type's own interceptors; setup appends
     * to it with each call, duplicates included.
     */
    private static final List<IWebInterceptor> sCommonInterceptors = new ArrayList<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    private static final Map<String, ICacheHandler> sCacheHandlerCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    private static final Map<String, IMonitorHandler> sMonitorHandlerCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);

    private OAKWebSdk() {
    }

    /**
     * Null entries are skipped. Runnables run on the caller's thread in the set's iteration order,
     * and an exception from one ends the loop, so later tasks do not run.
     */
    private static void executeTask(Set<IWebRunnable> webRunnableSet) {
        if (!FP.empty(webRunnableSet)) {
            for (IWebRunnable webRunnable : webRunnableSet) {
                if (webRunnable != null) {
                    webRunnable.run();
                }
            }
        }
    }

    /**
     * Example with default type "main": a first call for "pay" misses the cache, and
     * getConfig("pay") gives pay's wrapper, or main's if pay has none. If that wrapper has no
     * handler, needGetDefaultBusi("pay") is true. The call for "main" then resolves main's handler
     * or DEFAULT_BLANK_SCREEN_HANDLER and caches it under "main". The result is then also cached
     * under "pay".
     */
    public static IBlankScreenHandler getBlankScreenHandler(String busiType) {
        IBlankScreenHandler blankScreenHandler = sBlankScreenHandlerCache.get(busiType);
        if (blankScreenHandler != null) {
            return blankScreenHandler;
        }
        OAKWebConfigWrapper config = getConfig(busiType);
        if (config != null) {
            blankScreenHandler = config.getBlankScreenHandler();
        }
        // The recursive call gets "main" itself, for which needGetDefaultBusi is false, so the
        // chain goes at most one level deep.
        if (blankScreenHandler == null && needGetDefaultBusi(busiType)) {
            blankScreenHandler = getBlankScreenHandler(sDefaultBusiType);
        }

        if (blankScreenHandler == null) {
            blankScreenHandler = DefaultHandlers.DEFAULT_BLANK_SCREEN_HANDLER;
        }

        sBlankScreenHandlerCache.put(busiType, blankScreenHandler);

        return blankScreenHandler;
    }

    /**
     * Same chain as getBlankScreenHandler, but the cache is read and written through MapEx instead
     * of the map's own methods.
     */
    public static ICacheHandler getCacheHandler(String busiType) {
        ICacheHandler cacheHandler = (ICacheHandler) MapEx.getOrDefault(sCacheHandlerCache, busiType,
                null);
        if (cacheHandler != null) {
            return cacheHandler;
        }
        OAKWebConfigWrapper config = getConfig(busiType);
        if (config != null) {
            cacheHandler = config.getCacheHandler();
        }
        if (cacheHandler == null && needGetDefaultBusi(busiType)) {
            cacheHandler = getCacheHandler(sDefaultBusiType);
        }

        if (cacheHandler == null) {
            cacheHandler = DefaultHandlers.DEFAULT_CACHE_HANDLER;
        }

        MapEx.put(sCacheHandlerCache, busiType, cacheHandler);

        return cacheHandler;
    }

    /**
     * Uses the default type's config both when FP.empty(busiType) holds and when the type has no
     * config. Returns null only if neither is registered.
     */
    private static OAKWebConfigWrapper getConfig(String busiType) {
        if (FP.empty(busiType)) {
            busiType = sDefaultBusiType;
        }

        OAKWebConfigWrapper config = sConfigsMap.get(busiType);
        if (config == null) {
            config = sConfigsMap.get(sDefaultBusiType);
        }

        return config;
    }

    public static String getDefaultBusiType() {
        return sDefaultBusiType;
    }

    public static IWebDownloadHandler getDownloadHandler(String busiType) {
        IWebDownloadHandler handler = sDownloadHandlerCache.get(busiType);
        if (handler != null) {
            return handler;
        }
        OAKWebConfigWrapper config = getConfig(busiType);
        if (config != null) {
            handler = config.getDownloadHandler();
        }
        if (handler == null && needGetDefaultBusi(busiType)) {
            handler = getDownloadHandler(sDefaultBusiType);
        }

        if (handler == null) {
            handler = DefaultHandlers.DEFAULT_DOWNLOAD_HANDLER;
        }

        sDownloadHandlerCache.put(busiType, handler);

        return handler;
    }

    public static IErrorResourceHandler getErrorResourceHandler(String busiType) {
        IErrorResourceHandler handler = (IErrorResourceHandler) MapEx.getOrDefault(sErrorResourceHandlerCache, busiType,
                null);
        if (handler != null) {
            return handler;
        }
        OAKWebConfigWrapper config = getConfig(busiType);
        if (config != null) {
            handler = config.getErrorResourceHandler();
        }
        if (handler == null && needGetDefaultBusi(busiType)) {
            handler = getErrorResourceHandler(sDefaultBusiType);
        }

        if (handler == null) {
            handler = DefaultHandlers.DEFAULT_ERROR_RESOURCE_HANDLER;
        }

        MapEx.put(sErrorResourceHandlerCache, busiType, handler);

        return handler;
    }

    /**
     * Same chain; because the result is cached under the requested key, a type without its own
     * handler ends up holding the default type's handler object.
     */
    public static IExceptionHandler getExceptionHandler(String busiType) {
        IExceptionHandler handler = sExceptionHandlerCache.get(busiType);
        if (handler != null) {
            return handler;
        }
        OAKWebConfigWrapper config = getConfig(busiType);
        if (config != null) {
            handler = config.getExceptionHandler();
        }
        if (handler == null && needGetDefaultBusi(busiType)) {
            handler = getExceptionHandler(sDefaultBusiType);
        }

        if (handler == null) {
            handler = DefaultHandlers.DEFAULT_EXCEPTION_HANDLER;
        }

        sExceptionHandlerCache.put(busiType, handler);

        return handler;
    }

    /**
     * Builds one list per type: the common interceptors, then the interceptors of the wrapper
     * getConfig finds. Example: common [A] and pay's own [B] give [A, B] for "pay". Unlike the
     * handler getters, a type with a wrapper but no interceptors gets no recursion into the
     * default type. The cached list itself is returned, so a caller who changes it changes what
     * later calls see.
     */
    public static List<IWebInterceptor> getIntercepters(String busiType) {
        List<IWebInterceptor> interceptors = sInterceptorsCache.get(busiType);
        if (interceptors == null) {
            interceptors = new ArrayList<>();
            OAKWebConfigWrapper config = getConfig(busiType);
            // Common interceptors are added even when no wrapper is found, so the result is never
            // null.
            interceptors.addAll(sCommonInterceptors);
            if (config != null) {
                List<IWebInterceptor> configIntercepters = config.getInterceptors();
                if (!FP.empty(configIntercepters)) {
                    interceptors.addAll(configIntercepters);
                }
            }

            // Cached even when empty, so common interceptors appended by a later setup do not
            // reach a type that has already been looked up.
            sInterceptorsCache.put(busiType, interceptors);
        }

        return interceptors;
    }

    public static IMonitorHandler getMonitorHandler(String busiType) {
        IMonitorHandler handler = (IMonitorHandler) MapEx.getOrDefault(sMonitorHandlerCache, busiType,
                null);
        if (handler != null) {
            return handler;
        }
        OAKWebConfigWrapper config = getConfig(busiType);
        if (config != null) {
            handler = config.getMonitorHandler();
        }
        if (handler == null && needGetDefaultBusi(busiType)) {
            handler = getMonitorHandler(sDefaultBusiType);
        }

        if (handler == null) {
            handler = DefaultHandlers.DEFAULT_MONITOR_HANDLER;
        }

        MapEx.put(sMonitorHandlerCache, busiType, handler);

        return handler;
    }

    public static IOpenFileHandler getOpenFileHandler(String busiType) {
        IOpenFileHandler handler = sOpenFileHandlerCache.get(busiType);
        if (handler != null) {
            return handler;
        }
        OAKWebConfigWrapper config = getConfig(busiType);
        if (config != null) {
            handler = config.getOpenFileHandler();
        }
        if (handler == null && needGetDefaultBusi(busiType)) {
            handler = getOpenFileHandler(sDefaultBusiType);
        }

        if (handler == null) {
            handler = DefaultHandlers.DEFAULT_OPEN_FILE_HANDLER;
        }

        sOpenFileHandlerCache.put(busiType, handler);

        return handler;
    }

    /**
     * Neither cached nor given a built-in default. Returns null when no wrapper is found for the
     * type or the default type, or when the wrapper's handler is null.
     */
    @Nullable
    public static IRenderProcessGoneHandler getRenderProcessGoneHandler(String busiType) {
        OAKWebConfigWrapper config = getConfig(busiType);
        if (config != null) {
            return config.getRenderProcessGoneHandler();
        }

        return null;
    }

    /**
     * Like getIntercepters, but without common interceptors, so with no wrapper found the cached
     * list stays empty.
     */
    public static List<IWebRequestIntercept> getRequestIntercepters(String busiType) {
        List<IWebRequestIntercept> requestIntercepters = sRequestInterceptorsCache.get(busiType);
        if (requestIntercepters == null) {
            requestIntercepters = new ArrayList<>();
            OAKWebConfigWrapper config = getConfig(busiType);
            if (config != null) {
                List<IWebRequestIntercept> configRequestIntercepters = config.getRequestIntercepters();
                if (!FP.empty(configRequestIntercepters)) {
                    requestIntercepters.addAll(configRequestIntercepters);
                }
            }

            sRequestInterceptorsCache.put(busiType, requestIntercepters);
        }

        return requestIntercepters;
    }

    public static ISDKEventHandler getSDKEventHandler(String busiType) {
        ISDKEventHandler handler = sSDKEventHandlerCache.get(busiType);
        if (handler != null) {
            return handler;
        }
        OAKWebConfigWrapper config = getConfig(busiType);
        if (config != null) {
            handler = config.getSDKEventHandler();
        }
        if (handler == null && needGetDefaultBusi(busiType)) {
            handler = getSDKEventHandler(sDefaultBusiType);
        }

        if (handler == null) {
            handler = DefaultHandlers.DEFAULT_SDK_EVENT_HANDLER;
        }

        sSDKEventHandlerCache.put(busiType, handler);

        return handler;
    }

    /**
     * False for the default type itself, which stops the recursion in the getters. Also false when
     * FP.empty(sDefaultBusiType) holds.
     */
    private static boolean needGetDefaultBusi(String busiType) {
        return !FP.empty(sDefaultBusiType) && !sDefaultBusiType.equals(busiType);
    }

    /**
     * Only the common interceptors are kept SDK-wide here; every other setting lives in the
     * per-type wrapper.
     */
    private static void parseCommonItems(OAKWebConfig builder) {
        if (!FP.empty(builder.mCommonInterceptors)) {
            sCommonInterceptors.addAll(builder.mCommonInterceptors);
        }
    }

    /**
     * The order matters. The wrapper is built, which installs any log handler, and registered
     * before the default type changes. Common interceptors are appended next, and startup tasks
     * run last, so a task that calls the getters already sees this config.
     */
    public static void setup(Context context, OAKWebConfig builder) {
        sContext = context;
        if (builder != null) {
            OAKWebConfigWrapper wrapper = new OAKWebConfigWrapper(builder);
            // Keyed by mBusiType; a later config with the same type takes this entry's place in
            // the map.
            MapEx.put(sConfigsMap, builder.mBusiType, wrapper);
            // The default is replaced only when FP.empty rejects mDefaultBusiType, so a config without
            // a default type keeps the earlier one.
            if (!FP.empty(builder.mDefaultBusiType)) {
                sDefaultBusiType = builder.mDefaultBusiType;
            }
            parseCommonItems(builder);
            OAKWebSdk.executeTask(builder.mWebRunnableSet);
        }
    }
}
