package com.dallevex.nimogameassist.agora.listener;

/**
 * Network stats and quality of the channel, and publish state changes.
 */
public interface INetworkListener extends IListener {
    void onNetworkStats(int uid, int rxQuality, int txQuality);

    void onNetworkQuality(int quality, int type);

    void onNetworkChanged(int status);
}
