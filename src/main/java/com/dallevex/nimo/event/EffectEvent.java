package com.dallevex.nimo.event;

/**
 * Base for animation events; effectId is the only shared field.
 */
public abstract class EffectEvent {
    public long effectId;   //动画标识
}
