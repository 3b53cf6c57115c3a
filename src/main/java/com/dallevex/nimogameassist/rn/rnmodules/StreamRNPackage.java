/*
 * Registers the four native modules with React Native, each built with the same
 * ReactApplicationContext, and supplies no view managers. A new module is exposed to JavaScript
 * only once it is listed in createNativeModules.
 */
package com.dallevex.nimogameassist.rn.rnmodules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * React-Native Package
 */
public class StreamRNPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        // Makes new module instances on each call; Arrays.asList returns a fixed-size list.
        return Arrays.<NativeModule>asList(
                new StreamRNCommon(reactApplicationContext),
                new StreamRNLogin(reactApplicationContext),
                new StreamRNUrlRoute(reactApplicationContext),
                new StreamRNEventHandler(reactApplicationContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }
}
