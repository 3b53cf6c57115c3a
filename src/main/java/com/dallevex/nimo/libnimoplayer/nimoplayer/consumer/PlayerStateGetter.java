package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

/**
 * Lets a consumer read the state of the player it is attached to.
 */
public interface PlayerStateGetter {
    int getState();

    int getCurrentPosition();

    int getDuration();

    boolean isBuffering();
}
