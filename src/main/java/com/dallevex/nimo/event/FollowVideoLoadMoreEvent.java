/*
 * Empty event whose explicit no-argument constructor does nothing.
 */
package com.dallevex.nimo.event;

public class FollowVideoLoadMoreEvent {
    public FollowVideoLoadMoreEvent() {
    }
}
