/*
 * EventCenter subclass carrying a String payload under an event code chosen by the caller.
 */
package com.dallevex.nimo.event;

public class VoiceTitleUpdateEvent extends EventCenter<String> {

    public VoiceTitleUpdateEvent(int eventCode, String data) {
        super(eventCode, data);
    }
}
