/*
 * Event carrying an integer event code and an optional Boolean payload, both handed straight to
 * the EventCenter constructors.
 */
package com.dallevex.nimo.homepage.data.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

/**
 * 通知 闪屏地址不为空
 */
public class SplashServerNotNullEvent extends EventCenter<Boolean> {
    public SplashServerNotNullEvent(int eventCode) {
        super(eventCode);
    }

    public SplashServerNotNullEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }
}
