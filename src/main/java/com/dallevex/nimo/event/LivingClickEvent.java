/*
 * Carries a live room click as a code and an Integer value.
 */
package com.dallevex.nimo.event;

/**
 * 直播间点击事件
 * click event
 */
public class LivingClickEvent extends EventCenter<Integer> {

    public LivingClickEvent(){

    }
    public LivingClickEvent(int code, Integer data) {
        super(code, data);
    }
}
