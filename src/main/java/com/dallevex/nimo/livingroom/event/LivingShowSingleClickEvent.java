/*
 * Carries no state; only the arrival of an instance of this class matters.
 */
package com.dallevex.nimo.livingroom.event;

public class LivingShowSingleClickEvent {
    public LivingShowSingleClickEvent() {
    }
}
