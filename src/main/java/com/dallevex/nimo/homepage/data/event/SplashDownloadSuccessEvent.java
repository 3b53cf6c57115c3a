/*
 * Event carrying an integer event code and an optional Boolean payload, both handed straight to
 * the EventCenter constructors.
 */
package com.dallevex.nimo.homepage.data.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

/**
 * 闪屏图片下载完成 回调
 */
public class SplashDownloadSuccessEvent extends EventCenter<Boolean> {
    public SplashDownloadSuccessEvent(int eventCode) {
        super(eventCode);
    }

    public SplashDownloadSuccessEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }
}
