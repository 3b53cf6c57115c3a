package com.dallevex.nimo.common.websocket.bean;

/**
 * Base for animation events; effectId is the only shared field.
 */
public abstract class EffectEvent {
    public long effectId;   //动画标识
}
