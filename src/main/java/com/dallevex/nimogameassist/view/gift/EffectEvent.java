package com.dallevex.nimogameassist.view.gift;

/**
 * Base of effect events. The constructor never sets timestamp; callers must assign it.
 */
public abstract class EffectEvent {

    public long timestamp;

    /** The user the effect is for; the effect fragment plays the viewer's own effects first. */
    public long udbId;
}
