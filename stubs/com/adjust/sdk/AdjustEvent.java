/*
 * Stand-in for com.adjust.sdk.AdjustEvent (the Adjust attribution SDK, which no registry here serves).
 * Analytics is not rebuilt: nothing is sent, no attribution or device id ever arrives.
 */
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** One event to track, with its callback parameters. */
public class AdjustEvent {

    final String eventToken;
    final Map<String, String> callbackParameters = new LinkedHashMap<>();

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }
}
