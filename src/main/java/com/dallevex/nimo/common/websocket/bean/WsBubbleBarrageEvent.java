/*
 * Pairs a MessageNotice with its bubble type code, both set by the constructor.
 */
package com.dallevex.nimo.common.websocket.bean;

import com.calnorel.wup.nimobase.MessageNotice;

/**
 * 气泡弹幕通知event
 */
public class WsBubbleBarrageEvent {
    public MessageNotice message;
    public int bubbleType;// 气泡类型

    public WsBubbleBarrageEvent(MessageNotice message, int bubbleType) {
        this.message = message;
        this.bubbleType = bubbleType;
    }
}
