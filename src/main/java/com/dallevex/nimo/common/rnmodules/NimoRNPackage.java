/*
 * React Native package that registers the app's four native modules and provides no custom view
 * managers.
 */
package com.dallevex.nimo.common.rnmodules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NimoRNPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call creates new module instances bound to the given context, in the listed order.
        return Arrays.<NativeModule>asList(
                new NimoRNCommon(reactContext),
                new NimoRNLogin(reactContext),
                new NimoRNUrlRoute(reactContext),
                new NimoRNEventHandler(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
