/*
 * Holds a page position with two flags, one for an upward scroll and one for a position change.
 * They are set together through the three-argument constructor or one at a time through setters.
 * The no-argument form starts at position 0 with both flags false.
 */
package com.dallevex.nimo.livingroom.bean;

public class LivingShowScrollBean {

    private int pagePosition;
    private boolean upScroll;
    private boolean positionChange;

    public LivingShowScrollBean() {
    }

    public LivingShowScrollBean(int pagePosition, boolean upScroll, boolean positionChange) {
        this.pagePosition = pagePosition;
        this.upScroll = upScroll;
        this.positionChange = positionChange;
    }

    public int getPagePosition() {
        return pagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    public boolean isUpScroll() {
        return upScroll;
    }

    public void setUpScroll(boolean upScroll) {
        this.upScroll = upScroll;
    }

    public boolean isPositionChange() {
        return positionChange;
    }

    public void setPositionChange(boolean positionChange) {
        this.positionChange = positionChange;
    }
}
