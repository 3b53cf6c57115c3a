package com.dallevex.nimogameassist.agora.listener;

/**
 * Joining and leaving the channel, and users joining and leaving it.
 */
public interface IChannelListener extends IListener {
    void onChannelJoined(String channel, long uid, int elapsed);

    void onUserJoined(long uid, int elapsed);

    void onUserLeft(long uid, int reason);

    void onChannelLeft();
}
