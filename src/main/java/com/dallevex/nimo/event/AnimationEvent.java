/*
 * Effect event that carries animation content plus its type, duration and timestamp as public
 * fields.
 */
package com.dallevex.nimo.event;

import com.duowan.Nimo.AnimationContent;

public class AnimationEvent extends EffectEvent {

    public AnimationContent content;
    public long timestamp;

    public int animationType;
    public long duration;
}
