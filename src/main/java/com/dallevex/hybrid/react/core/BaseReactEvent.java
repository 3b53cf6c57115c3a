/*
 * Sends named events from native code to JavaScript through the React device event emitter.
 * Subclasses can veto an emit by overriding shouldSkipEmit and can use the empty onStart/onStop
 * hooks.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;

public class BaseReactEvent {

    private static final String TAG = "BaseReactEvent";

    private ReactApplicationContext reactContext;

    public BaseReactEvent(ReactApplicationContext context) {
        reactContext = context;
    }

    protected ReactApplicationContext getReactContext() {
        return reactContext;
    }

    /**
     * The skip hook runs first, then the emit is dropped with a log entry when either the context
     * or the emitter module is null.
     */
    public void emit(String eventName, Object params) {
        if (shouldSkipEmit(eventName, params)) return;

        ReactContext context = getReactContext();
        if (context == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }

        DeviceEventManagerModule.RCTDeviceEventEmitter emitter =
                context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }

        emitter.emit(eventName, params);
    }

    public void onStart() {

    }

    public void onStop() {

    }

    /**
     * Default allows every event; subclasses override it to filter by name or payload.
     */
    protected boolean shouldSkipEmit(String eventName, Object params) {
        return false;
    }
}
