/*
 * Event holding an animation id, its start time and the animation content.
 */
package com.dallevex.nimo.gifteffect.event;

import com.dallevex.nimo.event.EffectEvent;
import com.calnorel.wup.nimobase.AnimationContent;

public class AnimationEvent extends EffectEvent {
	public int animationId;
	public long startTime;
	public AnimationContent animationContent;
}
