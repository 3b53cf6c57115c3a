/*
 * Turns a page's lifecycle into "nativeEvent" messages for JavaScript. ON_START, ON_RESUME,
 * ON_PAUSE and ON_STOP become viewWillAppear, viewDidAppear, viewWillDisappear and
 * viewDidDisappear. Each message carries the identifier given at construction and an empty params
 * map. It is sent through the device event emitter of the weakly held manager's current React
 * context. If the manager is gone or has no current context, the event is dropped without a log;
 * errors while emitting are logged only at debug level.
 */
package com.dallevex.hybrid.react.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * @description : 把页面的生命周期事件发送到JS层
 */
public class ReactPageControllerLifecycleObserver implements LifecycleObserver {
    private static final String TAG = "ReactPageControllerLifecycleObserver";

    private final WeakReference<ReactInstanceManager> managerRef;

    /**
     * Every page sends the same "nativeEvent" name, so this identifier is the only field in the
     * payload that tells JS which page an event came from.
     */
    private final String identifier;

    public ReactPageControllerLifecycleObserver(ReactInstanceManager manager, String identifier) {
        managerRef = new WeakReference<>(manager);
        this.identifier = identifier;
    }

    private String getIdentifier() {
        return identifier;
    }

    private ReactInstanceManager getManager() {
        return managerRef.get();
    }

    /**
     * 发送通知到JS层
     * @param event 数据事件
     */
    public void dispatchEvent(WritableMap event) {
        try {
            ReactInstanceManager manager = getManager();
            // The current context is null before the manager has created one, and in that case
            // nothing is sent.
            ReactContext context = manager != null ? manager.getCurrentReactContext() : null;
            if (context != null) {
                context
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("nativeEvent", event);
            }
        } catch (Exception e) {
            ReactLog.debug(TAG, "dispatchEvent error %s", e);
        }
    }

    /**
     * 发送生命周期事件
     * @param eventName 事件名称
     */
    private void sendLifecycleEvent(String eventName) {
        // A new map is built for each event, with the shape {eventName, identifier, params: {}}.
        WritableMap map = Arguments.createMap();
        map.putString("eventName", eventName);
        map.putString("identifier", getIdentifier());
        // params is always present but empty, which keeps the payload the same shape as the events
        // HYRNPageController sends, where params holds event data.
        map.putMap("params", Arguments.makeNativeMap(new HashMap<>()));
        dispatchEvent(map);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        sendLifecycleEvent("viewWillAppear");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        sendLifecycleEvent("viewDidAppear");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        sendLifecycleEvent("viewWillDisappear");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        sendLifecycleEvent("viewDidDisappear");
    }

}
