/*
 * Sends an anchor's uid and follow status code, so that the backend can be updated.
 */
package com.dallevex.nimo.event;

/**
 * 关注状态同步到后台
 * update follow status
 */
public class LivingFollowStatusEvent {

    public long anchorUid;

    public int status;

    public LivingFollowStatusEvent(long anchorUid, int status) {
        this.anchorUid = anchorUid;
        this.status = status;
    }
}
