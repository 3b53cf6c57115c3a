/*
 * Three render modes, each carrying a fixed int code from 1 to 3 that getValue returns.
 */
package com.dallevex.sdk.newapi.HYPlayer;

public enum VRRenderMode {
    /**
     * 单屏模式（普通模式）
     */
    VR_NORMAL(1),
    /**
     * 双屏模式（普通/VR模式）
     */
    VR_DoubleScreen(2),
    /**
     * 小行星模式（VR模式）
     */
    VR_Asteroid(3);

    private final int value;

    private VRRenderMode(int value){
        this.value=value;
    }

    public int getValue() {
        return value;
    }
}
