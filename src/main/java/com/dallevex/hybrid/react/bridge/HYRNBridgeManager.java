/*
 * Builds React Native instances, wrapped as bridges, from bundle configs or debug URIs, and keeps
 * pools of warm ones to reuse. preload fills two pools. Base-only bridges are keyed by base md5,
 * and business bridges by module name and then md5. createBridgeForConfig resolves a config to a
 * base plus module pair on disk and takes a pooled bridge where it can. Otherwise it builds a
 * ReactInstanceManager whose loader runs the base script and then the business script, or falls
 * back to an empty or fetching bridge. Every bridge built here is kept in allBridges for reference
 * counting through retainBridge and releaseBridge, and all three maps are plain HashMaps with no
 * locking.
 */
package com.dallevex.hybrid.react.bridge;

import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.facebook.react.common.LifecycleState;
import com.dallevex.hybrid.react.HYExtension;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.event.FetchModuleEvent;
import com.dallevex.hybrid.react.exception.ReactNativeExceptionHandler;
import com.dallevex.hybrid.react.pkg.ConfigWrapper;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactPackageHelper;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Process-wide singleton; the constructor is implicit, so instances come only from getInstance.
 */
public final class HYRNBridgeManager {

    private static final String TAG = "HYRNBridgeManager";

    /**
     * Holder idiom: INSTANCE is built when Holder is first touched by getInstance, and JVM class
     * initialization makes that creation happen once.
     */
    private static class Holder {
        static final HYRNBridgeManager INSTANCE = new HYRNBridgeManager();
    }

    /**
     * Warm base-only bridges keyed by base bundle md5; takeRecycledBridge removes one when a
     * business bundle needs it and refills the slot with a new base bridge.
     */
    private Map<String, HYRNBridge> baseBridges = new HashMap<>(2);
    /**
     * Module name to md5 to preloaded business bridge; an entry is removed while a caller uses it
     * and is put back by its recycled listener.
     */
    private Map<String, Map<String, HYRNBridge>> moduleBridges = new HashMap<>(2);
    /**
     * Every bridge built by createBridgeWithPackages or initBridge, keyed by its toString();
     * retainBridge and releaseBridge only act on bridges found here.
     */
    private Map<String, HYRNBridge> allBridges = new HashMap<>(2);

    public static HYRNBridgeManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Does nothing when HYReact reports preload disabled.
     */
    public void preload() {
        preloadBridges();
    }

    /**
     * Returns null when no bridge could be resolved, so the URL is recorded only on a non-null
     * bridge.
     */
    public HYRNBridge createBridge(Uri uri, Map<String,Object> extMap) {
        HYRNAppBundleConfig config = HYRNAppBundleConfig.createWithUri(uri);
        HYRNBridge bridge = createBridgeForConfig(config, extMap);
        if (bridge != null) {
            bridge.statInfo.setUrl(uri.toString());
        }
        return bridge;
    }

    public HYRNBridge createBridgeFromUri(Uri uri, Map<String,Object> extMap) {
        configDebugServer(uri.toString());
        int isExt = ReactUriHelper.getIntParam(uri, "rnext", 0);
        String busi = ReactUriHelper.getQueryParam(uri, "rnbusi");
        return createBridgeWithPackages(getModuleName(uri), isExt, busi, extMap);
    }

    /**
     * Unlike initBridge, this uses React Native's own bundle loading with developer support on and
     * no custom loader, and starts the context right away through createReactContext.
     */
    private HYRNBridge createBridgeWithPackages(String jsMainPath, int ext, String busi, Map<String,Object> extMap) {
        HYRNBridge bridge = new HYRNBridge();
        bridge.instanceManager = ReactInstanceManager.builder()
                .setApplication(HYReact.getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath(jsMainPath)
                .addPackages(ReactPackageHelper.getPackages(ext, busi))
                .setUseDeveloperSupport(true)
                .setNativeModuleCallExceptionHandler(new ReactNativeExceptionHandler(bridge))
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .build();
        bridge.ext = ext;
        // Passes false, so URI-built bridges get no security interceptor even when ext is 1.
        applyExtDynamic(false, ext, bridge.instanceManager, extMap);
        bridge.createReactContext();
        ReactMapManager.getInstance().putBridge(bridge.instanceManager, bridge);
        allBridges.put(bridge.toString(), bridge);
        return bridge;
    }

    /**
     * get js module name from uri
     */
    private static String getModuleName(Uri uri){
        String ms = "index";
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
            if (path.contains(".bundle")) {
                ms = path.substring(path.indexOf("/") + 1, path.indexOf(".bundle"));
            } else if (path.contains(".delta")) {
                ms = path.substring(path.indexOf("/") + 1, path.indexOf(".delta"));
            }
        }
        return ms;
    }

    /**
     * host debug server host,such as 127.0.0.1
     */
    private void configDebugServer(String uriString) {
        if (TextUtils.isEmpty(uriString)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
            .putBoolean("js_minify_debug", false).apply();
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putBoolean("js_dev_mode_debug", true).apply();
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putString("debug_proxy_host", null).apply();
            return;
        }
        Uri uri = Uri.parse(uriString);
        String host = uri.getHost();
        int port = uri.getPort() == -1 ? 8081 : uri.getPort();
        // A missing host or "localhost" clears the proxy host instead of storing "localhost:8081".
        if (!TextUtils.isEmpty(host) && !"localhost".equals(host)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putString("debug_proxy_host", String.format(Locale.US, "%s:%d", host, port)).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putString("debug_proxy_host", null).apply();
        }
        String dev = uri.getQueryParameter("dev");
        // Only the exact text "true" turns dev mode on; any other value or an absent parameter
        // writes false, so every call overwrites both flags.
        if (!TextUtils.isEmpty(dev) && "true".equals(dev)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putBoolean("js_dev_mode_debug", true).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putBoolean("js_dev_mode_debug", false).apply();
        }
        String minify = uri.getQueryParameter("minify");
        if (!TextUtils.isEmpty(minify) && "true".equals(minify)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putBoolean("js_minify_debug", true).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putBoolean("js_minify_debug", false).apply();
        }
    }

    /**
     * Selects configs that are base modules or carry the preload flag. Null results are dropped,
     * and a later config with the same md5 replaces the earlier bridge in its map.
     */
    private void preloadBridges() {
        if (HYReact.isDisablePreload()) {
            return;
        }
        for (HYRNAppBundleConfig config : HYRNBundleManager.getInstance().getConfigs()) {
            boolean matchPreloadConfig = config.isBaseModule();
            if (config.preload) {
                matchPreloadConfig = true;
            }
            if (!matchPreloadConfig) {
                continue;
            }

            HYRNBridge bridge = createBridgeForConfig(config, null);

            // Base configs go to baseBridges, and all other preloaded configs go to moduleBridges
            // under their module name, creating the inner map on first use.
            if (bridge != null && config.isBaseModule()) {
                baseBridges.put(config.md5, bridge);
                bridge.statInfo.preloadBase = 1;
            } else if (bridge != null) {
                Map<String, HYRNBridge> map = moduleBridges.get(config.moduleName);
                if (null == map) {
                    map = new HashMap<>(2);
                    moduleBridges.put(config.moduleName, map);
                }
                map.put(config.md5, bridge);
                bridge.statInfo.preloadModule = 1;
            }
        }
    }

    /**
     * Tries, in order: the config itself (bridgeSource 0); an empty bridge when force is set and a
     * download is possible (2); other local configs of the same module that pass
     * isConfigModuleMatch (1); an empty bridge if the config can be downloaded (2). Last it builds
     * a placeholder bridge and asks the module fetcher (3).
     */
    private HYRNBridge createBridgeForConfig(HYRNAppBundleConfig config, Map<String,Object> extMap) {

        // Mutates the caller's config: an ext app with no base bundle gets the default base bundle
        // before resolution.
        if (config.isExtApp() && config.baseBundle == null) {
            config.baseBundle = HYRNBundleManager.getInstance().getDefaultBaseBundle();
        }
        ConfigWrapper wrapper = new ConfigWrapper(config);

        HYRNBridge bridge = createBridgeForWrapper(wrapper, extMap);

        // createBridgeForWrapper replaces wrapper.config with the resolved module config only when
        // it finds both bundles; otherwise this is still the original config.
        HYRNAppBundleConfig matchedConfig = wrapper.config;

        // A download is requested whether or not a bridge was found, so a usable older bundle can
        // run while a newer one is fetched.
        HYRNBundleManager.getInstance().downloadIfNeeded(matchedConfig);

        if (null == bridge) {

            if (matchedConfig.isForce() && HYRNBundleManager.getInstance().canDownload(matchedConfig)) {
                ReactLog.debug(TAG, "rnforce=1 and config can download,just create an empty bridge");
                bridge = new HYRNBridge(matchedConfig);
            }

            if (null == bridge) {
                // Each candidate gets its own wrapper, and the first one that yields a bridge
                // stops the loop and marks the bridge as built from an alternate local config.
                List<HYRNAppBundleConfig> configs =
                        HYRNBundleManager.getInstance().getModuleConfigs(matchedConfig.moduleName, true, true);
                if (null != configs && configs.size() > 0) {
                    for (HYRNAppBundleConfig bundleConfig : configs) {
                        if (!HYRNAppBundleConfig.isConfigModuleMatch(matchedConfig, bundleConfig)) continue;
                        ConfigWrapper configWrapper = new ConfigWrapper(bundleConfig);
                        bridge = createBridgeForWrapper(configWrapper, extMap);
                        if (null != bridge) {
                            bridge.statInfo.bridgeSource = 1;
                            break;
                        }
                    }
                }
            } else {
                bridge.statInfo.bridgeSource = 2;
            }
        } else {
            bridge.statInfo.bridgeSource = 0;
        }

        // Second chance for an empty bridge, reached after the force and alternate-config attempts
        // have all failed.
        if (null == bridge && HYRNBundleManager.getInstance().canDownload(matchedConfig)) {
            ReactLog.debug(TAG, "can not find available bridge and config can download," +
                    "just create an empty bridge");
            bridge = new HYRNBridge(matchedConfig);
            bridge.statInfo.bridgeSource = 2;
        }

        final String moduleName = matchedConfig.moduleName;
        final String entry = matchedConfig.entry;
        if (null == bridge) {
            ReactLog.debug(TAG, "can not find available bridge,try publish platform");
            bridge = new HYRNBridge(matchedConfig, true);
            bridge.statInfo.bridgeSource = 3;
            final HYRNBridge fallbackBridge = bridge;
            // The fetched string is a query string: "?" is prefixed so createWithUri can read it
            // as URI parameters. If every bundle of that config is already on disk, success is
            // posted. Otherwise a download starts. An empty result marks the placeholder bridge
            // failed and posts a failure event.
            HYReact.getModuleFetcher().fetchModule(moduleName, new IReactModuleFetcher.OnFetcherCallback() {
                @Override
                public void onFetched(String str) {
                    ReactLog.debug(TAG, "getReactModuleFetcher().fetch，onResult : %s", str);
                    if (!TextUtils.isEmpty(str)) {
                        Uri newUri = Uri.parse("?" + str);
                        HYRNAppBundleConfig newConfig = HYRNAppBundleConfig.createWithUri(newUri);
                        HYRNAppBundleConfig valConfig = HYRNBundleManager.getInstance().getLocalConfig(newConfig);
                        if (valConfig != null && valConfig.isAllJsBundleExists()) {
                            ReactLog.info(TAG, "all download");
                            EventBus.getDefault().post(new FetchModuleEvent(true, moduleName, entry));
                        } else {
                            HYRNBundleManager.getInstance().downloadIfNeeded(newConfig);
                        }
                    } else {
                        fallbackBridge.onFetchFailed();
                        EventBus.getDefault().post(new FetchModuleEvent(false, moduleName, entry));
                    }
                }
            });
        }

        // Only business bundles record a module name in the statistics; base bundles leave it
        // unset.
        if (null != bridge && !matchedConfig.isBaseBundle()) {
            bridge.statInfo.moduleName = matchedConfig.moduleName;
        }

        if (null == bridge) {
            HYReact.getStatisticsReport().reportReact(new IReactStatisticsReport.ReactReportEntry(
                            matchedConfig.origin,
                            matchedConfig.moduleName,
                            404)
            );
            ReactLog.debug(TAG, "create bridge failed");
        }
        return bridge;
    }

    /**
     * Returns null unless the needed bundle files exist. A base config needs its module config
     * file, and a business config needs both base and module files. On success it rewrites
     * configWrapper.config, which is how createBridgeForConfig learns the resolved config.
     */
    private HYRNBridge createBridgeForWrapper(ConfigWrapper configWrapper, Map<String,Object> extMap) {
        HYRNAppBundleConfig config = configWrapper.config;
        HYRNAppBundleConfig.FullConfig fullConfig = HYRNBundleManager.getInstance().getFullConfig(config);
        if (config.isBaseBundle()) {
            if (null == fullConfig.moduleConfig || !fullConfig.moduleConfig.isJsBundleExists()) {
                return null;
            }
        } else {
            if (null == fullConfig.baseConfig || !fullConfig.baseConfig.isJsBundleExists() ||
                    null == fullConfig.moduleConfig || !fullConfig.moduleConfig.isJsBundleExists()) {
                return null;
            }
        }
        // 优先返回 module config
        HYRNAppBundleConfig matchedConfig = fullConfig.moduleConfig;
        // Callers read the wrapper after this method returns, so the resolved config must be
        // stored before any return path below.
        configWrapper.config = matchedConfig;
        if (!config.isBaseBundle()) {
            // business bundles run on top of their base bundle
            matchedConfig.baseBundle = fullConfig.baseConfig;
        }
        // A pooled bridge wins over building a new instance.
        HYRNBridge recycledBridge = takeRecycledBridge(matchedConfig);
        if (null != recycledBridge) {
            return recycledBridge;
        }
        return createBridgeWithConfig(matchedConfig, extMap);
    }

    /**
     * Base bundles and ext apps are never pooled and always return null. Otherwise an exact module
     * and md5 match is taken first, then a warm base bridge that is told to load the business
     * bundle. With neither, it returns null.
     */
    private HYRNBridge takeRecycledBridge(HYRNAppBundleConfig config) {
        if (config.isBaseBundle() || config.isExtApp()) {
            return null;
        }
        Map<String, HYRNBridge> bundleBridges = moduleBridges.get(config.moduleName);
        HYRNBridge bridge = null;
        if (null != bundleBridges) {
            bridge = bundleBridges.get(config.md5);
        }
        if (null != bridge) {

            // Removed so two callers never share one pooled bridge; it comes back only through the
            // recycled listener below.
            bundleBridges.remove(config.md5);

            bridge.setOnBridgeRecycledListener(new HYRNBridge.OnBridgeRecycledListener() {
                @Override
                public void onBridgeRecycled(HYRNBridge bridge) {
                    // Re-pools the bridge under its business module name and md5, so the next
                    // caller for the same bundle can take it again.
                    Map<String, HYRNBridge> map = moduleBridges.get(bridge.busiConfig.moduleName);
                    if (null != map) {
                        map.put(bridge.busiConfig.md5, bridge);
                    }
                }
            });
            return bridge;
        }

        // config.baseBundle is non-null here because createBridgeForWrapper set it for every
        // business config before calling.
        HYRNBridge baseBridge = baseBridges.get(config.baseBundle.md5);
        if (null != baseBridge) {
            baseBridges.remove(config.baseBundle.md5);
            HYRNAppBundleConfig newBaseConfig = config.baseBundle;
            // Refills the base pool at once so the next business bundle on this base also finds a
            // warm bridge; if creation fails the slot stays empty.
            HYRNBridge newBaseBridge = createBridgeWithConfig(newBaseConfig,null);
            if (null != newBaseBridge) {
                baseBridges.put(newBaseConfig.md5, newBaseBridge);
            }
            // The load listeners are empty, so the bridge is returned without waiting for the
            // business script or checking that it loaded.
            baseBridge.loadBusiBundle(config, new HYRNBridge.OnScriptLoadListener() {
                @Override
                public void onScriptLoaded() {

                }

                @Override
                public void onScriptLoadFailed() {

                }
            });
        }

        return baseBridge;
    }

    /**
     * Sets up an existing bridge object in place; the result of initBridge is discarded, so a
     * config with missing files leaves the bridge unset and gives no error to the caller.
     */
    public void loadBridgeWithConfig(HYRNBridge hybridBridge, HYRNAppBundleConfig config, Map<String,Object> extMap) {
        initBridge(hybridBridge, config, extMap);
    }

    private HYRNBridge createBridgeWithConfig(HYRNAppBundleConfig config, Map<String,Object> extMap) {
        HYRNBridge bridge = new HYRNBridge();
        return initBridge(bridge, config, extMap);
    }

    /**
     * Checks that the files exist: a base config needs its own file, and a business config needs
     * its file plus its base file. If a file is missing it returns null before any instance is
     * built. The bridge fields are set and it is registered only after the manager is built and
     * its context start is arranged.
     */
    private HYRNBridge initBridge(final HYRNBridge hybridBridge, final HYRNAppBundleConfig config, Map<String,Object> extMap) {
        final HYRNAppBundleConfig baseConfig;
        HYRNAppBundleConfig busiConfig = null;
        if (config.isBaseBundle()) {
            if (!config.isJsBundleExists()) {
                ReactLog.error(TAG, "create base bridge failed %s", config);
                return null;
            } else {
                baseConfig = config;
            }
        } else {
            baseConfig = config.baseBundle;
            if (null == baseConfig || !baseConfig.isJsBundleExists() ||
                    !config.isJsBundleExists()) {
                ReactLog.error(TAG, "create busi bridge failed %s", config);
                return null;
            }
            busiConfig = config;
        }

        final HYRNAppBundleConfig baseRef = baseConfig;
        final HYRNAppBundleConfig busiRef = busiConfig;
        // React calls this loader during context creation. It always runs the base script first,
        // and then the business script of the config or the bridge's existing busiConfig. It
        // returns the file path of the last script loaded.
        JSBundleLoader loader = new JSBundleLoader() {
            @Override
            public String loadScript(JSBundleLoaderDelegate delegate) {
                // load base bundle
                hybridBridge.statInfo.baseLoadStart = System.currentTimeMillis();
                loadConfigScript(delegate, baseRef);
                hybridBridge.statInfo.baseLoadEnd = System.currentTimeMillis();
                hybridBridge.statInfo.baseVersion = baseRef.version;

                hybridBridge.baseConfig = baseRef;
                hybridBridge.baseLoaded = true;
                // load business bundle if present
                if (null == busiRef) {
                    // A base-only config can still run a business bundle if busiConfig was already
                    // set on the bridge before the context loaded, so base and business load in
                    // one pass.
                    if (null != hybridBridge.busiConfig) {

                        hybridBridge.statInfo.busiLoadStart = System.currentTimeMillis();
                        loadConfigScript(delegate, hybridBridge.busiConfig);
                        hybridBridge.statInfo.busiLoadEnd = System.currentTimeMillis();
                        hybridBridge.statInfo.busiVersion = hybridBridge.busiConfig.version;

                        hybridBridge.busiLoaded = true;
                        return hybridBridge.busiConfig.filePath;
                    } else {
                        return baseRef.filePath;
                    }
                } else {
                    hybridBridge.statInfo.busiLoadStart = System.currentTimeMillis();
                    loadConfigScript(delegate, busiRef);
                    hybridBridge.statInfo.busiLoadEnd = System.currentTimeMillis();
                    hybridBridge.statInfo.busiVersion = busiRef.version;
                    hybridBridge.busiConfig = busiRef;
                    hybridBridge.busiLoaded = true;
                    return busiRef.filePath;
                }
            }

            private void loadConfigScript(JSBundleLoaderDelegate delegate, HYRNAppBundleConfig config) {
                // Asset bundles load through the application AssetManager. File bundles pass the
                // path as both file name and source URL, and both load asynchronously (false).
                if (config.isFromAssets()) {
                    delegate.loadScriptFromAssets(HYReact.getApplication().getAssets(), config.filePath, false);
                } else {
                    ReactLog.info(TAG, "load local script with config %s", config);
                    delegate.loadScriptFromFile(config.filePath, config.filePath, false);
                }
            }
        };

        final ReactInstanceManager manager = ReactInstanceManager.builder()
                .setApplication(HYReact.getApplication())
                .addPackages(ReactPackageHelper.getPackages(config.ext, config.busi))
                .setUseDeveloperSupport(false)
                .setJSBundleLoader(loader)
                .setNativeModuleCallExceptionHandler(new ReactNativeExceptionHandler(hybridBridge))
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .build();

        ReactLog.info(TAG, "create bridge with config %s", config);
        // createReactContextInBackground is only started from the main thread; other threads post
        // it to the main handler. The hasStartedCreatingInitialContext check stops a second start
        // if one is already under way.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (!manager.hasStartedCreatingInitialContext()) {
                ReactLog.info(TAG,"createReactContextInBackground has on main thread" );
                manager.createReactContextInBackground();
            }
        } else {
            ReactLog.debug(TAG,"createReactContextInBackground is not on main thread");
            ThreadCenter.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (!manager.hasStartedCreatingInitialContext()) {
                        ReactLog.info(TAG,"post run createReactContextInBackground on main thread" );
                        manager.createReactContextInBackground();
                    }
                }
            });
        }
        // When the start is posted from a background thread, these fields and the ext dynamics are
        // set before context creation begins. On the main thread they are set just after it
        // starts.
        hybridBridge.ext = config.ext;
        hybridBridge.instanceManager = manager;
        applyExtDynamic(true, config.ext, hybridBridge.instanceManager, extMap);
        hybridBridge.statInfo.createTime = System.currentTimeMillis();
        hybridBridge.statInfo.extApp = config.isExtApp() ? 1 : 0;
        ReactMapManager.getInstance().putBridge(hybridBridge.instanceManager, hybridBridge);
        allBridges.put(hybridBridge.toString(), hybridBridge);
        return hybridBridge;
    }

    /**
     * Passes host whitelists and interceptors to ext app instances.
     */
    private void applyExtDynamic(boolean includeSecurityInterceptor, int ext, ReactInstanceManager instanceManager,
                                 Map<String, Object> extMap) {
        // Only ext value 1 gets any dynamics. A null extMap skips the host whitelists, but the
        // interceptors are still set. The security interceptor is added only when the caller
        // passes true, as initBridge does.
        if (ext == 1) {
            instanceManager.setDynamic("isExtApp", true);
            if (null != extMap) {
                instanceManager.setDynamic("hostLevel", extMap.get("hostLevel"));
                instanceManager.setDynamic("imageHostWl", extMap.get("imageHostWl"));
                instanceManager.setDynamic("networkHostWl", extMap.get("networkHostWl"));
                instanceManager.setDynamic("mediaHostWl", extMap.get("mediaHostWl"));
            }
            instanceManager.setDynamic("imageInterceptor", HYExtension.getImageSourceInterceptor());
            instanceManager.setDynamic("networkInterceptor", HYExtension.getNetworkInterceptor());
            instanceManager.setDynamic("mediaInterceptor", HYExtension.getMediaInterceptor());
            if (includeSecurityInterceptor) {
                instanceManager.setDynamic("securityInterceptor", HYExtension.getSecurityInterceptor());
            }
            instanceManager.setDynamic("cacheInterceptor", HYExtension.getFileCacheInterceptor());
        }
    }

    /**
     * Does nothing for null or for bridges not in allBridges; the count is raised on the stored
     * instance found by the toString() key.
     */
    public void retainBridge(HYRNBridge hybridBridge) {
        if (null == hybridBridge) {
            return;
        }
        HYRNBridge bridge = allBridges.get(hybridBridge.toString());
        if (null != bridge) {
            bridge.refCount ++;
        }
    }

    /**
     * The bridge is destroyed and dropped from both registries only when the count lands exactly
     * on zero. Untracked or null bridges are ignored, so each release should pair with one earlier
     * retain.
     */
    public void releaseBridge(HYRNBridge hybridBridge) {
        if (null == hybridBridge) {
            return;
        }
        String key = hybridBridge.toString();
        HYRNBridge bridge = allBridges.get(key);
        if (null != bridge) {
            bridge.refCount --;
            if (bridge.refCount == 0) {
                bridge.destroy();
                allBridges.remove(key);
                ReactMapManager.getInstance().removeBridge(hybridBridge.instanceManager);
            }
        }
    }




}
