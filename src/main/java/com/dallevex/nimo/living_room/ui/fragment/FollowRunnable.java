/*
 * Runnable base that carries an anchor id and a delay in milliseconds for whoever schedules it;
 * subclasses supply run().
 */
package com.dallevex.nimo.living_room.ui.fragment;

public abstract class FollowRunnable implements Runnable{

    private String label;
    private long anchorId;
    private long delayMillis;
    private String tag = "";


    public FollowRunnable(String label,long anchorId,long delayMillis) {

        this.label = label;
        this.anchorId = anchorId;
        this.delayMillis = delayMillis;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public long getAnchorId() {
        return anchorId;
    }

    /**
     * Returns the same anchorId as getAnchorId().
     */
    public long getSaveAnchorId() {
        return anchorId;
    }
}
