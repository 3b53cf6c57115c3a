package com.dallevex.sdk.api;

/**
 * Told when HYLinkMic has created the player of a linked stream.
 */
public interface HYLinkMicListener {
    void onLivePlayerCreated(String streamName, HYLivePlayer livePlayer);
}
