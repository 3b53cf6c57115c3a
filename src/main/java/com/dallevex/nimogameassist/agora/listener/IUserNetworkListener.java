package com.dallevex.nimogameassist.agora.listener;

/**
 * Network stats of one user, looked up by its uid.
 */
public interface IUserNetworkListener extends IListener {
    long getUid();

    void onUserNetworkStats(int uid, int rxQuality, int txQuality);
}
