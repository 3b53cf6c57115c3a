/*
 * Event with no fields or data; its type alone is the signal.
 */
package com.dallevex.nimogameassist.ui.openlive.event;

public class ClearPKEffectEvent {
    public ClearPKEffectEvent() {
    }
}
