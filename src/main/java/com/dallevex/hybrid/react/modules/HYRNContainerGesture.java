/*
 * JS module "ContainerGesture" that lets JavaScript switch the native container's gesture on or
 * off by posting a ContainerGestureEvent on the default EventBus. The event carries the manager's
 * toString() as a host tag naming the React instance that asked; the tag is null when no manager
 * is available.
 */
package com.dallevex.hybrid.react.modules;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.hybrid.react.core.ReactInstanceManagerBaseJavaModule;
import com.dallevex.hybrid.react.event.ContainerGestureEvent;

import de.greenrobot.event.EventBus;

public class HYRNContainerGesture extends ReactInstanceManagerBaseJavaModule {

    public HYRNContainerGesture(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext, manager);
    }

    @Override
    public String getName() {
        return "ContainerGesture";
    }

    @ReactMethod
    public void disableContainerGesture(boolean disable) {
        ReactInstanceManager manager = getReactInstanceManager();
        String hostInfo = manager == null ? null : manager.toString();
        // Posting is the only step taken here; no result is returned to JS, and the outcome
        // depends entirely on the event's subscribers.
        EventBus.getDefault().post(new ContainerGestureEvent(hostInfo, disable));
    }
}
