/*
 * Supplies the native modules this layer exposes to JavaScript: each call builds four fresh
 * modules bound to the given context and returns no view managers.
 */
package com.dallevex.hybrid.react;

import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.hybrid.react.modules.HYRNDataCenter;
import com.dallevex.hybrid.react.modules.HYRNNativeEventCenter;
import com.dallevex.hybrid.react.modules.HYRNPageController;
import com.dallevex.hybrid.react.theme.HYRNThemeModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HYReactBasicPackage extends ReactInstanceManagerPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext context) {
        // Builds a new list and new module instances on each call, so each React context gets its
        // own modules.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new HYRNDataCenter(context));
        modules.add(new HYRNNativeEventCenter(context));
        modules.add(new HYRNPageController(context));
        modules.add(new HYRNThemeModule(context));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext context) {
        // Returns an immutable empty list; adding view managers means returning a new list here.
        return Collections.emptyList();
    }
}
