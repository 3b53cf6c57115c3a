package com.dallevex.nimo.impl.notice;

/**
 * The chat row (type 58) that asks a follower to turn on live pushes, with the anchor's avatar.
 */
public class FollowPushNotice {
    public String imageUrl;

    public FollowPushNotice(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
