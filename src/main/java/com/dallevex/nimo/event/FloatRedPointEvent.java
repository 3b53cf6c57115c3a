/*
 * Mutable bean with a red-dot count and a visibility flag, defaulting to 0 and false; the two are
 * not linked, so a nonzero count may be marked invisible.
 */
package com.dallevex.nimo.event;

public class FloatRedPointEvent {
    //红点个数
    private int redPointCount;

    //红点是否可见
    private boolean visible;

    public int getRedPointCount() {
        return redPointCount;
    }

    public void setRedPointCount(int redPointCount) {
        this.redPointCount = redPointCount;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
