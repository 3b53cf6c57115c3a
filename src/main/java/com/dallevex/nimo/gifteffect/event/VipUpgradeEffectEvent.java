/*
 * Event holding a VIP upgrade: the user's identity and avatar, old, new and VIP levels, badge and
 * animation content.
 */
package com.dallevex.nimo.gifteffect.event;

import com.dallevex.nimo.event.EffectEvent;
import com.calnorel.wup.nimobase.AnimationContent;

public class VipUpgradeEffectEvent extends EffectEvent {
    public String nickName;
    public long uid;
    public String avatarUrl;
    public int oldLevel;
    public int newLevel;
    public int vipLevel;
    public String badgeUrl;
    public AnimationContent animationContent;
}
