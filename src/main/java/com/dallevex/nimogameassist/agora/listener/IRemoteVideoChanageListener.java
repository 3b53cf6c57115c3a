package com.dallevex.nimogameassist.agora.listener;

/**
 * A remote user's video turned on or off.
 */
public interface IRemoteVideoChanageListener extends IListener {
    void onRemoteVideoEnabled(long uid);

    void onRemoteVideoDisabled(long uid);
}
