/*
 * Effect event carrying a bomb's id, count and animation content.
 */
package com.dallevex.nimogameassist.view.gift;

import com.duowan.NimoStreamer.AnimationContent;

public class BombAnimationEffectEvent extends EffectEvent {

    public long bombId;

    public int bombCount;

    public AnimationContent animationContent;
}
