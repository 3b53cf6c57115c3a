/*
 * An empty signal event; it has no fields, so only its class carries meaning.
 */
package com.dallevex.nimo.livingroom.event;

public class LivingShowDoubleClickEvent {
    public LivingShowDoubleClickEvent() {
    }
}
