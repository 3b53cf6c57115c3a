/*
 * Carries a followed flag with an optional user id and count. The shorter constructors leave
 * userId and count at 0, so a 0 cannot be told apart from a value that was never given.
 */
package com.dallevex.nimo.livingroom.event;

public class LivingFollowStatusEvent {
    public boolean followed;
    public long userId;
    public int count;

    public LivingFollowStatusEvent(boolean followed) {
        this.followed = followed;
    }

    public LivingFollowStatusEvent(boolean followed, long userId, int count) {
        this.followed = followed;
        this.userId = userId;
        this.count = count;
    }

    public LivingFollowStatusEvent(boolean followed, long userId) {
        this.followed = followed;
        this.userId = userId;
    }
}
