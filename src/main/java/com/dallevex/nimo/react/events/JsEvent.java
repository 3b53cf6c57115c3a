/*
 * Holds an event for JavaScript: a name plus either a single string value or a map of string
 * params. Java2JsEvent receives it from EventBus and sends the WritableMap built here.
 */
package com.dallevex.nimo.react.events;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.Iterator;
import java.util.Map;

/**
 * 专门给js发送事件
 */
public class JsEvent {
    public String name;
    public String value;
    public Map<String, String> params;
    public WritableMap map;

    public JsEvent(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public JsEvent(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

    /**
     * A new map is built from params only when params is non-empty. Otherwise the public map field
     * is returned as it stands: null unless a caller set it. The value field never goes into the
     * map.
     */
    public WritableMap toWritableMap() {
        if (params != null && !params.isEmpty()) {
            map = Arguments.createMap();
            Iterator<String> set = params.keySet().iterator();
            while (set.hasNext()) {
                String key = set.next();
                String value = params.get(key);
                map.putString(key, value);
            }
        }
        return map;
    }
}
