package com.dallevex.nimo.homepage.data.event;

/**
 * this event will send when need load star wall data
 */
public class LoadStarWallDataEvent {
    /**
     * Stored as given and carried to subscribers; the event never reads it.
     */
    public boolean refresh;

    /**
     * Only stores the flag passed by the sender.
     */
    public LoadStarWallDataEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
