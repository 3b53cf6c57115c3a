/*
 * Registers the common mini-app native modules with React Native. Each call to createNativeModules
 * builds fresh module instances bound to the given React context. Every module except
 * MiniAppObserver also receives the instance manager inherited from ReactInstanceManagerPackage.
 * The package contributes no view managers.
 */
package com.dallevex.oak.miniapp;

import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.oak.miniapp.api.common.MiniAppBackend;
import com.dallevex.oak.miniapp.api.common.MiniAppContext;
import com.dallevex.oak.miniapp.api.common.MiniAppEbs;
import com.dallevex.oak.miniapp.api.common.MiniAppEnvironment;
import com.dallevex.oak.miniapp.api.common.MiniAppFileSystem;
import com.dallevex.oak.miniapp.api.common.MiniAppObserver;
import com.dallevex.oak.miniapp.api.common.MiniAppOrder;
import com.dallevex.oak.miniapp.api.common.MiniAppPanel;
import com.dallevex.oak.miniapp.api.common.MiniAppStorage;
import com.dallevex.oak.miniapp.api.common.MiniAppVip;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MiniAppCommonPackage extends ReactInstanceManagerPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList gives a fixed-size list of these ten modules, so a caller can't add or
        // remove entries in place; changing the exposed modules means editing this call.
        return Arrays.asList(
            new MiniAppEnvironment(reactContext, getReactInstanceManager()),
            new MiniAppOrder(reactContext, getReactInstanceManager()),
            new MiniAppStorage(reactContext, getReactInstanceManager()),
            new MiniAppVip(reactContext, getReactInstanceManager()),
            new MiniAppEbs(reactContext, getReactInstanceManager()),
            new MiniAppObserver(reactContext),
            new MiniAppFileSystem(reactContext, getReactInstanceManager()),
            new MiniAppBackend(reactContext, getReactInstanceManager()),
            new MiniAppContext(reactContext, getReactInstanceManager()),
            new MiniAppPanel(reactContext, getReactInstanceManager())
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Returns the shared immutable empty list, since this package defines no native views.
        return Collections.emptyList();
    }

}
