/*
 * Event type whose payload is a BaseTransDownPacketRsp, with constructors that pass an optional
 * event code and payload straight to EventCenter.
 */
package com.dallevex.nimo.common.event;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class TransDownEvent extends EventCenter<BaseTransDownPacketRsp> {

    public TransDownEvent() {
    }

    public TransDownEvent(int eventCode) {
        super(eventCode);
    }

    public TransDownEvent(int eventCode, BaseTransDownPacketRsp data) {
        super(eventCode, data);
    }
}
