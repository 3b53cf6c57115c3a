package com.dallevex.nimo.livingroom.floating.bean;

/**
 * Which control of the floating player was pressed last (close, content or full screen). Kept in
 * LivingRoomManager's float interact property, so the login pages can tell how the room was left.
 */
public class LivingFloatInteractBean {
    private boolean floatingClosePress;
    private boolean floatingContentPress;
    private boolean floatingFullScreenPress;

    public boolean isFloatingClosePress() {
        return floatingClosePress;
    }

    public void setFloatingClosePress(boolean floatingClosePress) {
        this.floatingClosePress = floatingClosePress;
    }

    public boolean isFloatingContentPress() {
        return floatingContentPress;
    }

    public void setFloatingContentPress(boolean floatingContentPress) {
        this.floatingContentPress = floatingContentPress;
    }

    public boolean isFloatingFullScreenPress() {
        return floatingFullScreenPress;
    }

    public void setFloatingFullScreenPress(boolean floatingFullScreenPress) {
        this.floatingFullScreenPress = floatingFullScreenPress;
    }
}
