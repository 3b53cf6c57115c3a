/*
 * Carries two visibility flags: one general flag and one for landscape.
 */
package com.dallevex.nimo.livingroom.event;

public class ScreenLockVisibleNodesEvent {
    public boolean visible;
    public boolean landscapeVisible;

    /**
     * landscapeVisible keeps its default of false with this constructor.
     */
    public ScreenLockVisibleNodesEvent(boolean visible) {
        this.visible = visible;
    }

    public ScreenLockVisibleNodesEvent(boolean visible, boolean landscapeVisible) {
        this.visible = visible;
        this.landscapeVisible = landscapeVisible;
    }
}
