/*
 * Stand-in for com.facebook.react.ReactInstanceManager (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.DevSupportManagerImpl;
import com.facebook.react.devsupport.DisabledDevSupportManager;
import com.facebook.react.devsupport.interfaces.DevSupportManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One React instance: its packages, its bundle and the values the host keeps on it (getDynamic and
 * setDynamic). No JavaScript engine runs, so no React context is ever created.
 */
public class ReactInstanceManager {

    private final Application application;
    private final List<ReactPackage> packages;
    private final JSBundleLoader bundleLoader;
    private final String bundleAssetName;
    private final String jsMainModulePath;
    private final NativeModuleCallExceptionHandler exceptionHandler;
    private final DevSupportManager devSupportManager;
    private final Map<String, Object> dynamicValues = new HashMap<>();
    private LifecycleState lifecycleState;
    private boolean startedCreatingInitialContext;

    ReactInstanceManager(ReactInstanceManagerBuilder builder) {
        application = builder.application;
        packages = new ArrayList<>(builder.packages);
        bundleLoader = builder.bundleLoader;
        bundleAssetName = builder.bundleAssetName;
        jsMainModulePath = builder.jsMainModulePath;
        exceptionHandler = builder.exceptionHandler;
        lifecycleState = builder.initialLifecycleState;
        devSupportManager = builder.useDeveloperSupport
                ? new DevSupportManagerImpl(jsMainModulePath) : new DisabledDevSupportManager();
        for (ReactPackage reactPackage : packages) {
            if (reactPackage instanceof ReactInstanceManagerPackage) {
                ((ReactInstanceManagerPackage) reactPackage).setReactInstanceManager(this);
            }
        }
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public DevSupportManager getDevSupportManager() {
        return devSupportManager;
    }

    /** A value the host keeps on this instance (null when unset). */
    public Object getDynamic(String key) {
        synchronized (dynamicValues) {
            return dynamicValues.get(key);
        }
    }

    public void setDynamic(String key, Object value) {
        synchronized (dynamicValues) {
            dynamicValues.put(key, value);
        }
    }

    public List<ReactPackage> getPackages() {
        return packages;
    }

    public boolean hasStartedCreatingInitialContext() {
        return startedCreatingInitialContext;
    }

    /**
     * Starts making the React context: the bundle loader hands on its scripts, which no JavaScript
     * engine runs, so no context is made.
     */
    public void createReactContextInBackground() {
        startedCreatingInitialContext = true;
        if (bundleLoader != null) {
            bundleLoader.loadScript(new JSBundleLoaderDelegate() {
                @Override
                public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously) {
                }

                @Override
                public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
                }
            });
        }
    }

    /** The React context; null, as none is ever made. */
    public ReactContext getCurrentReactContext() {
        return null;
    }

    public void onHostResume(Activity activity) {
        lifecycleState = LifecycleState.RESUMED;
    }

    public void onHostPause(Activity activity) {
        lifecycleState = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy(Activity activity) {
        lifecycleState = LifecycleState.BEFORE_CREATE;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void destroy() {
        lifecycleState = LifecycleState.BEFORE_CREATE;
        startedCreatingInitialContext = false;
    }
}
