/*
 * Packs a page position and two flags, one for upward scrolling and one for a position change,
 * into a single value object.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class LivingShowScrollBean {
    private int pagePosition;
    private boolean upScroll;
    private boolean positionChange;

    /**
     * Leaves the position at 0 and both flags false until the setters are called.
     */
    public LivingShowScrollBean() {
    }

    /**
     * Stores the arguments as given with no range check, so a negative position is kept.
     */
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
