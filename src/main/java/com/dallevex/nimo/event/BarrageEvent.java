/*
 * Passes an event code and a Boolean flag through the shared EventCenter holder.
 */
package com.dallevex.nimo.event;

/**
 * 接收到消息
 */
public class BarrageEvent extends EventCenter {
    public BarrageEvent(int code, Boolean data) {
        super(code, data);
    }
}
