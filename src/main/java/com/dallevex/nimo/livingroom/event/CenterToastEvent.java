/*
 * EventCenter subclass fixed to a ToastInfo payload. Its constructors pass an event code, and
 * optionally a ToastInfo, to the superclass unchanged.
 */
package com.dallevex.nimo.livingroom.event;

import com.dallevex.nimo.livingroom.bean.ToastInfo;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class CenterToastEvent extends EventCenter<ToastInfo> {
    public CenterToastEvent(int eventCode) {
        super(eventCode);
    }

    public CenterToastEvent(int eventCode, ToastInfo data) {
        super(eventCode, data);
    }


}
