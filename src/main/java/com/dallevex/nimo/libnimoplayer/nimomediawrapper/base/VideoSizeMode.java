/*
 * Orientation modes, each carrying a fixed int code of 1, 2 or 3 that getValue returns.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

public enum VideoSizeMode {
    // 横屏
    HORIZONTAL(1),
    // 竖屏
    VERTICAL(2),
    // 其他
    OTHER(3);

    private final int value;

    VideoSizeMode(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
