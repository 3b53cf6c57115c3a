/*
 * Builds one instance of every event class listed by the registry from HYReact, passing the React
 * context to each class's public constructor that takes a ReactApplicationContext. Duplicates are
 * removed through a HashSet, so creation order need not match the registry's order. A class that
 * cannot be built is logged and left out instead of failing the whole list. The whole build runs
 * under a lock on the class.
 */
package com.dallevex.hybrid.react.utils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.core.IReactEventRegistry;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReactEventHelper {

    private static final String logTag = "ReactEventHelper";

    public static List<BaseReactEvent> createEvents(ReactApplicationContext reactContext) {
        synchronized (ReactEventHelper.class) {
            // Starts empty, so the registry's classes, when present, are the only source of
            // events.
            List<Class<? extends BaseReactEvent>> handlerList = Collections.emptyList();
            IReactEventRegistry registry = HYReact.getEventRegistry();
            List<Class<? extends BaseReactEvent>> registeredList;
            if (registry != null) {
                registeredList = registry.getEventClasses();
            } else {
                registeredList = null;
            }

            Set<Class<? extends BaseReactEvent>> handlerClassesSet = new HashSet<>(handlerList);
            if (registeredList != null) {
                handlerClassesSet.addAll(registeredList);
            }
            List<BaseReactEvent> nativeModules = new ArrayList<>();
            for (Class<? extends BaseReactEvent> moduleClass : handlerClassesSet) {
                try {
                    // Each event class needs a public constructor taking exactly a
                    // ReactApplicationContext. A class without one throws, is logged below and is
                    // skipped.
                    Constructor constructor = moduleClass.getConstructor(ReactApplicationContext.class);
                    BaseReactEvent nativeModule =
                            (BaseReactEvent) constructor.newInstance(reactContext);
                    nativeModules.add(nativeModule);
                } catch (Exception e) {
                    ReactLog.error(logTag, "error %s", e);
                }
            }
            return nativeModules;
        }
    }
}
