/*
 * Reports a follow-state change for a user, so that the home follow tab's unread state can update.
 */
package com.dallevex.nimo.event;

/**
 * 主播列表页面点击关注后更新首页关注tab的未读状态
 * update home follow tab unread
 */
public class FollowStatusCountEvent {

    public long userId;
    public boolean followed;

    /**
     * The followStatus argument is stored in the field named followed.
     */
    public FollowStatusCountEvent(long userId, boolean followStatus) {
        this.userId = userId;
        this.followed = followStatus;
    }
}
