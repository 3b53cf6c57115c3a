package com.dallevex.nimo.event;

/**
 * Tells the star wall screen that its first page is done: data is true when it loaded, false when
 * it failed.
 */
public class LoadStarWallDataEvent {
    public boolean data;

    public LoadStarWallDataEvent(boolean data) {
        this.data = data;
    }
}
