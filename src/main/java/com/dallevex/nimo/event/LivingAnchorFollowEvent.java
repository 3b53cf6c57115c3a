/*
 * Reports a follow-state change for a live room's anchor.
 */
package com.dallevex.nimo.event;

/**
 * 直播间主播关注状态变化
 */
public class LivingAnchorFollowEvent {


    private boolean follow;
    /**
     * The anchor id is held as a String here, not as the long used by other follow events.
     */
    private String anchorId;

    public LivingAnchorFollowEvent(boolean follow, String anchorId) {
        this.follow = follow;
        this.anchorId = anchorId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public boolean isFollow() {
        return follow;
    }
}
