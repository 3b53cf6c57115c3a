package com.dallevex.nimo.im.bean;

/**
 * Posted after a follow or unfollow from the chat screen; status is the relationship (1 or 2 while following).
 */
public class ImFollowStatusEvent {

    public int status;

    public long anchorId;

    public ImFollowStatusEvent(boolean isFollow, long anchorId) {
        this(isFollow, anchorId, isFollow ? 1 : 0);
    }

    public ImFollowStatusEvent(boolean isFollow, long anchorId, int status) {
        this.anchorId = anchorId;
        this.status = status;
    }
}
