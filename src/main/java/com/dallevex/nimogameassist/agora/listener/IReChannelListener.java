package com.dallevex.nimogameassist.agora.listener;

/**
 * The channel was joined again after a drop.
 */
public interface IReChannelListener extends IListener {
    void onReChannel(String roomId, int reason, int isPullUrl);
}
