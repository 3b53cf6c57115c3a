/*
 * Carries a relation status and a follow count for floating-ball tracking.
 */
package com.dallevex.nimo.event;

/**
 * 悬浮球埋点
 * count floating ball tab
 */
public class RelationStatusAndCountEvent {

    public int relationStatus;
    public int followCount;

    public RelationStatusAndCountEvent(int relationStatus, int followCount) {
        this.relationStatus = relationStatus;
        this.followCount = followCount;
    }
}
