/*
 * JS module "HYRNNativeEventCenter" with two roles. It forwards events posted from JavaScript to
 * the app's IReactEventRegistry. It also owns a list of BaseReactEvent objects created for its
 * React context. Those events are started when the module is initialised and stopped when the
 * catalyst instance is destroyed, so their lifetime follows this bridge instance.
 */
package com.dallevex.hybrid.react.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.core.IReactEventRegistry;
import com.dallevex.hybrid.react.utils.ReactEventHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * RN的NativeEvent事件于此转发
 */
public class HYRNNativeEventCenter extends ReactContextBaseJavaModule {

    private static final String REACT_CLASS = "HYRNNativeEventCenter";

    private static final String TAG = REACT_CLASS;

    private final List<BaseReactEvent> mEventList;

    public HYRNNativeEventCenter(ReactApplicationContext reactContext) {
        super(reactContext);
        List<BaseReactEvent> eventList = ReactEventHelper.createEvents(reactContext);
        // A copy of the list from the helper, fixed at construction; the same events are started
        // in initialize and stopped on destroy.
        mEventList = new ArrayList<>(eventList);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void postEvent(String name, ReadableMap data) {
        IReactEventRegistry eventRegistry = HYReact.getEventRegistry();
        if (eventRegistry != null) {
            // The name and data are passed on unchanged; the registry alone decides where the
            // event goes.
            eventRegistry.dispatchEvent(name, data);
        } else {
            ReactLog.error(TAG, "IReactEventRegistry#postEventToNative notImpl");
        }
    }

    @ReactMethod
    @Deprecated
    public void postNotification(String name, String json) {

    }

    @Override
    public void initialize() {
        super.initialize();
        if (mEventList != null) {
            // Events are started in list order, and later stopped in the same order.
            for (BaseReactEvent event : mEventList) {
                event.onStart();
            }
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        if (mEventList != null) {
            for (BaseReactEvent event : mEventList) {
                event.onStop();
            }
        }
    }
}
