/*
 * Requests a live room screenshot. The event carries only a code, and its data is null.
 */
package com.dallevex.nimo.event;

/**
 * 直播间截屏事件
 */
public class LivingCaptureFrameEvent extends EventCenter<Integer> {

    public LivingCaptureFrameEvent(){

    }

    public LivingCaptureFrameEvent(int code) {
        super(code);
    }
    
}
