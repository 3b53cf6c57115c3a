package com.dallevex.nimogameassist.agora.listener;

/**
 * First video frame of the local stream, or of a remote user.
 */
public interface IFirstVideoFrameListener extends IListener {
    void onFirstFrame(int width, int height, int elapsed);

    void onFirstUserFrame(long uid, int width, int height, int elapsed);
}
