package com.dallevex.anchor.alphavideo.player;

/**
 * Hears how playing an alpha video goes. Error 1 is a file that can't be read, 2 a decoder that
 * can't start, 3 a failure while rendering.
 */
public interface PlayerListener {

    void onPrepared();

    void onPlayComplete();

    void onError(int error);
}
