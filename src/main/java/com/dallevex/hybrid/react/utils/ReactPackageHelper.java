/*
 * Assembles the ReactPackage list for a module and user. The stock MainReactPackage and
 * HYReactBasicPackage come first, followed by the registry's packages for moduleId and userId in
 * the order the registry returns them. Each package is created through its no-argument
 * constructor, and the whole build runs under a lock on the class.
 */
package com.dallevex.hybrid.react.utils;

import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactBasicPackage;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;

import java.util.ArrayList;
import java.util.List;

public final class ReactPackageHelper {

    private static final String logTag = "ReactPackageHelper";

    public static List<ReactPackage> getPackages(int moduleId, String userId) {
        synchronized (ReactPackageHelper.class) {
            List<ReactPackage> nativeModules = new ArrayList<>();

            ReactPackage mainPackage = createPackage(MainReactPackage.class);
            ReactPackage extPackage = createPackage(HYReactBasicPackage.class);
            nativeModules.add(mainPackage);
            nativeModules.add(extPackage);

            IReactModuleRegistry registry = HYReact.getModuleRegistry();
            if (registry != null) {
                // A null registry or a null list leaves only the two default packages.
                List<Class<? extends ReactPackage>> handlerList = registry.packages(moduleId, userId);
                if (handlerList != null) {
                    for (Class<? extends ReactPackage> moduleClass : handlerList) {
                        // A class without a public no-argument constructor yields null, and that
                        // null is not added to the list.
                        ReactPackage nativeModule = createPackage(moduleClass);
                        if (nativeModule != null) {
                            nativeModules.add(nativeModule);
                        }
                    }
                }
            }
            return nativeModules;
        }
    }

    private static ReactPackage createPackage(Class<? extends ReactPackage> clazz) {
        try {
            // Class.newInstance needs an accessible no-argument constructor. Any failure is logged
            // and turned into a null result.
            return (ReactPackage) clazz.newInstance();
        } catch (Exception e) {
            ReactLog.error(logTag, "createPackage failed %s", e);
        }

        return null;
    }
}
