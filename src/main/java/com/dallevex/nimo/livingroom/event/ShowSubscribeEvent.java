/*
 * A mutable holder of two subscription flags and a subscribe count, read and written through
 * getters and setters. The three constructors set different subsets of the flags. Whatever a
 * constructor does not set stays false or 0.
 */
package com.dallevex.nimo.livingroom.event;

public class ShowSubscribeEvent {
    private boolean subscribed;
    private boolean vipShown;
    /**
     * No constructor sets this, so it stays 0 until setSubscribeCount is called.
     */
    private int subscribeCount;

    public ShowSubscribeEvent(boolean subscribed, boolean vipShown) {
        this.subscribed = subscribed;
        this.vipShown = vipShown;
    }

    /**
     * Leaves subscribed and vipShown false and subscribeCount 0.
     */
    public ShowSubscribeEvent() {
    }

    /**
     * vipShown stays false with this constructor.
     */
    public ShowSubscribeEvent(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean getVipShown() {
        return vipShown;
    }

    public void setVipShown(boolean vipShown) {
        this.vipShown = vipShown;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }
}
