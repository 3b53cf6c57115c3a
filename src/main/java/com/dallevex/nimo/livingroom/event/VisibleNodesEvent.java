/*
 * Carries a single visible flag, set by the constructor.
 */
package com.dallevex.nimo.livingroom.event;

public class VisibleNodesEvent {
    public boolean visible;

    public VisibleNodesEvent(boolean visible) {
        this.visible = visible;
    }
}
