package com.dallevex.hybrid.react.core;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.lang.ref.WeakReference;

/**
 * <p>
 * 知道自己所属 ReactInstanceManager 的原生模块; 实例被回收后 getReactInstanceManager 返回 null
 *
 */
public abstract class ReactInstanceManagerBaseJavaModule extends ReactContextBaseJavaModule {

    private final WeakReference<ReactInstanceManager> managerRef;

    public ReactInstanceManagerBaseJavaModule(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext);
        managerRef = new WeakReference<>(manager);
    }

    public ReactInstanceManager getReactInstanceManager() {
        return managerRef.get();
    }
}
