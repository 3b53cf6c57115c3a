package com.dallevex.nimo.libnimoplayer.nimoplayer.player;

/**
 * Consumers that implement this get the play position about once a second while playing.
 */
public interface OnTimerUpdateListener {
    void onTimerUpdate(int position, int duration, int percent);
}
