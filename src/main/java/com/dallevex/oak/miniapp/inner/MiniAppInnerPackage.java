/*
 * Registers MiniAppInnerAdvance as the only native module of this package, built with the
 * package's ReactInstanceManager, and supplies no view managers.
 */
package com.dallevex.oak.miniapp.inner;

import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MiniAppInnerPackage extends ReactInstanceManagerPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call creates a new module, one per React application context passed in.
        return Arrays.asList(
                new NativeModule[]{new MiniAppInnerAdvance(reactContext, getReactInstanceManager())}
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
