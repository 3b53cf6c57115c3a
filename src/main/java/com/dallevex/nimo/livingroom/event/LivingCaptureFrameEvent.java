/*
 * EventCenter subclass with an Integer payload. It also has a no-argument constructor, which
 * relies on the superclass's own no-argument constructor.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

/**
 * 获取视频帧事件
 */

public class LivingCaptureFrameEvent extends EventCenter<Integer> {

    public LivingCaptureFrameEvent() {
    }

    public LivingCaptureFrameEvent(int eventCode) {
        super(eventCode);
    }

    public LivingCaptureFrameEvent(int eventCode, Integer data) {
        super(eventCode, data);
    }
}
