package com.duowan.kiwi.alphavideo.player;

/**
 * What a player reports while it plays: the first frame, the end of a play, and a failure.
 */
public interface IStateListener {
    void renderStart();

    void onComplete();

    void onError(Exception e);
}
