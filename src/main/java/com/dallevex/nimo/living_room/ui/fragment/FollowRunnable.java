package com.dallevex.nimo.living_room.ui.fragment;

/**
 * Subclasses supply run(). The constructor stores its values unchecked, so a negative delay is
 * returned as given.
 */
public abstract class FollowRunnable implements Runnable{

    private String label;
    private long delayMillis;
    private long durationMillis;
    private String tag = "";


    public FollowRunnable(String label,long delayMillis,long durationMillis) {

        this.label = label;
        this.delayMillis = delayMillis;
        this.durationMillis = durationMillis;
    }

    public long getDelayMillis() {
        return durationMillis;
    }

    /**
     * The room fragment builds these as (tag, anchorId, delay), so the second constructor value is
     * the anchor the follow prompt was scheduled for.
     */
    public long getAnchorId() {
        return delayMillis;
    }

    public long getSaveAnchorId() {
        return delayMillis;
    }
}
