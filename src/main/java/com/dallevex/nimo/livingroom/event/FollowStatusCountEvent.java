/*
 * Carries a follow count and a followed flag, both public and set together by the only
 * constructor.
 */
package com.dallevex.nimo.livingroom.event;

public class FollowStatusCountEvent {
    public int count;
    public boolean followed;

    public FollowStatusCountEvent(int count,boolean followed) {
        this.count = count;
        this.followed = followed;
    }
}
