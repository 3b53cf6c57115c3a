/*
 * Abstract event class with no state beyond an empty public constructor.
 */
package com.dallevex.nimo.event;

/**
 * 观众端直播端通知泡泡飘出来的事件
 */
public abstract class WsBubbleBarrageEvent {

    public WsBubbleBarrageEvent() {

    }
}
