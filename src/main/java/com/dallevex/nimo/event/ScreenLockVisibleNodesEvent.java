/*
 * Holds top and bottom visibility flags as public booleans.
 */
package com.dallevex.nimo.event;

public class ScreenLockVisibleNodesEvent {
    public boolean topVisible;
    public boolean bottomVisible;


    /**
     * This constructor leaves bottomVisible at its default of false.
     */
    public ScreenLockVisibleNodesEvent(boolean topVisible) {
        this.topVisible = topVisible;
    }


    public ScreenLockVisibleNodesEvent(boolean topVisible, boolean bottomVisible) {
        this.topVisible = topVisible;
        this.bottomVisible = bottomVisible;
    }
}
