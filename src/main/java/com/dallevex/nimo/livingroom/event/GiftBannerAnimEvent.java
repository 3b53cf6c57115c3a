/*
 * Raw EventCenter subclass. The two-argument constructor takes a primitive boolean, which is boxed
 * when passed to the superclass.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

/**
 * 滚屏礼物动画
 */

public class GiftBannerAnimEvent extends EventCenter {
    public GiftBannerAnimEvent(int eventCode) {
        super(eventCode);
    }

    public GiftBannerAnimEvent(int eventCode, boolean data) {
        super(eventCode, data);
    }

}
