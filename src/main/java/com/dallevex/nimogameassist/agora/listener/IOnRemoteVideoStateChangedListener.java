package com.dallevex.nimogameassist.agora.listener;

/**
 * State changes of a remote user's video.
 */
public interface IOnRemoteVideoStateChangedListener extends IListener {
    void onRemoteVideoStateChanged(long uid, int state);
}
