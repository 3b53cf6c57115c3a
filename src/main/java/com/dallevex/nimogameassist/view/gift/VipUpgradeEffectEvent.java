/*
 * Extends EffectEvent with public fields for a VIP upgrade: user id, duration, level, title and
 * subtitle, icon URL and animation content.
 */
package com.dallevex.nimogameassist.view.gift;

import com.duowan.NimoStreamer.AnimationContent;

public class VipUpgradeEffectEvent extends EffectEvent {

    public long userId;
    public int duration;
    public int vipLevel;

    public String title;
    public String subtitle;

    public String iconUrl;

    public AnimationContent animationContent;
}
