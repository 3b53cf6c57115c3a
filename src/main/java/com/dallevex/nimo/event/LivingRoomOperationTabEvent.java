/*
 * Carries one tab name string in a public field set at construction.
 */
package com.dallevex.nimo.event;

public class LivingRoomOperationTabEvent {
    public String tabName;

    public LivingRoomOperationTabEvent(String tabName) {
        this.tabName = tabName;
    }
}
