/*
 * Maps each echo-cancellation mode to a fixed integer code, 0 to 2, read back through getValue.
 */
package com.dallevex.wrapper.constant;

public enum AecType {

    AecTypeSoftware(0), //软件回音消除
    AecTypeBuildIn(1),//系统硬件回音消除
    AecTypeBoth(2);//双回音消除,同时用软件和硬件回音消除

    private final int value;

    private AecType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

}
