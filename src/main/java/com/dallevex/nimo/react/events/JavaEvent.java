/*
 * Carries an event name and a plain data map; ReactEventRegistry builds one from JavaScript
 * arguments and posts it on EventBus.
 */
package com.dallevex.nimo.react.events;

import java.util.HashMap;

public class JavaEvent {
    public String name;
    public HashMap<String, Object> data;

    public JavaEvent(String name, HashMap<String, Object> data) {
        this.name = name;
        this.data = data;
    }
}
