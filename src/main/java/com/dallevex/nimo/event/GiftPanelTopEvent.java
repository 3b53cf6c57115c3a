package com.dallevex.nimo.event;

/**
 * The top of the gift panel on screen, in pixels, so floating gift effects stay above it.
 */
public class GiftPanelTopEvent {
    private final int top;

    public GiftPanelTopEvent(int top) {
        this.top = top;
    }

    public int getTop() {
        return top;
    }
}
