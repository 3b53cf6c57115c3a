/*
 * Stand-in for com.facebook.react.modules.core.DeviceEventManagerModule (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

/** Sends device events to JavaScript. */
public class DeviceEventManagerModule {

    /** The JavaScript event emitter. */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {

        void emit(String eventName, Object data);
    }
}
