package com.dallevex.nimogameassist.agora.listener;

/**
 * Start and stop of the pushed stream.
 */
public interface IStreamStateListener extends IListener {
    void onStreamStarted(String rtmpUrl, int errorCode);

    void onStreamStopped(String rtmpUrl, int errorCode);
}
