/*
 * JS module "HYRNPageController" that links JavaScript pages with native page controllers in both
 * directions. invokeNativeModule looks up the controller registered under an identifier in the
 * ReactPageController singleton and hands it the module name, method, data and promise. In the
 * other direction, after JS calls register, the module receives ReactPageController.Event posts
 * from EventBus and emits them to JS as "nativeEvent" messages. It unregisters when JS asks or
 * when the catalyst instance is destroyed.
 */
package com.dallevex.hybrid.react.modules;

import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.controller.ReactPageController;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 页面控制器
 */
public class HYRNPageController extends ReactContextBaseJavaModule {

    private static final String REACT_CLASS = "HYRNPageController";

    private static final String TAG = REACT_CLASS;

    public HYRNPageController(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void register() {
        // Until JS calls this, no ReactPageController.Event reaches onReceivedLifecycle.
        EventBus.getDefault().register(this);
    }

    @ReactMethod
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @ReactMethod
    public void invokeNativeModule(String identifier, String moduleName, String method, ReadableMap data, Promise promise) {
        // All three strings must be non-empty. When a check fails, or no controller is found, only
        // a log is written and the promise is never settled.
        if (!TextUtils.isEmpty(identifier) && !TextUtils.isEmpty(method) && !TextUtils.isEmpty(moduleName)) {
            ReactPageController.IController controller = ReactPageController.getInstance().findController(identifier);
            if (controller == null) {
                ReactLog.error(TAG, "controller for identifier %s is null", identifier);
                return;
            }
            ReactPageController.Argument argument = new ReactPageController.Argument(moduleName, method, data, promise);
            // The promise goes to the controller inside the Argument; this module does not settle
            // it on the success path.
            controller.handle(argument);
        } else {
            ReactLog.error(TAG, "identifier=%s,funcName=%s,moduleName=%s", identifier, method, moduleName);
        }
    }

    /**
     * 发送通知到JS层
     * @param event 数据事件
     */
    public void dispatchEvent(WritableMap event) {
        try {
            // Uses this module's own application context, whereas
            // ReactPageControllerLifecycleObserver looks up its manager's current context.
            getReactApplicationContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("nativeEvent", event);
        } catch (Exception e) {
            ReactLog.debug(TAG, "dispatchEvent error %s", e);
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Ends the EventBus subscription together with the bridge, so events are not delivered to
        // a destroyed context.
        unregister();
    }

    /**
     * Subscribed in EventBus's background thread mode, so the payload is built and emitted off the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onReceivedLifecycle(ReactPageController.Event event) {
        WritableMap data = Arguments.createMap();
        data.putString("eventName", event.eventName);
        // The event's eventType is what JS receives as "identifier", the same key
        // ReactPageControllerLifecycleObserver uses for the page identifier.
        data.putString("identifier", event.eventType);
        data.putMap("params", event.eventData);
        dispatchEvent(data);
    }

}
