/*
 * Names the event classes a module provides and dispatches incoming JavaScript events.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.bridge.ReadableMap;

import java.util.List;

public interface IReactEventRegistry {

    List<Class<? extends BaseReactEvent>> getEventClasses();

    void dispatchEvent(String event, ReadableMap params);
}
