package com.dallevex.nimogameassist.view.gift;

/**
 * Base of effect events. The constructor never sets timestamp; callers must assign it.
 */
public abstract class EffectEvent {

    public long timestamp;
}
