package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

/**
 * A player state code (100 buffering end, 101 playing, 102 stopped, 103 loading, 104 decode
 * error, ...) with an optional int extra for the states that carry one.
 */
public class NiMoPlayState {
    public int state;
    public int extra;

    public NiMoPlayState(int state) {
        this.state = state;
    }
}
