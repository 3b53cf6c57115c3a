package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

/**
 * Definition codes of a stream. 1 to 6 are the codes that AVLivePlayerManager's resolution preset
 * knows (1 is the origin stream, with no preset size).
 */
public enum MultiCode {
    CODE_ORIGIN(1),
    CODE_720P(2),
    CODE_480P(3),
    CODE_360P(4),
    CODE_240P(5),
    CODE_1080P(6),
    CODE_144P(7),
    CODE_AUTO(8);

    private final int value;

    MultiCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
