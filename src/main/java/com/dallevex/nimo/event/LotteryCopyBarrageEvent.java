/*
 * Carries a code for copying a barrage. Its String data starts null.
 */
package com.dallevex.nimo.event;

/**
 * 点击复制弹幕
 * click event
 */
public class LotteryCopyBarrageEvent extends EventCenter<String> {

    public LotteryCopyBarrageEvent(int code) {
        super(code);
    }
}
