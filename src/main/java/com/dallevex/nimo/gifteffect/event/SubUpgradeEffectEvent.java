/*
 * Event holding a sub upgrade's animation content, upgrade info, level and the user's uid.
 */
package com.dallevex.nimo.gifteffect.event;

import com.dallevex.nimo.event.EffectEvent;
import com.calnorel.wup.nimobase.AnimationContent;
import com.dallevex.nimo.entity.common.UpgradeInfoBean;

public class SubUpgradeEffectEvent extends EffectEvent {
    public AnimationContent animationContent;
    public UpgradeInfoBean upgradeInfo;
    public int level;
    public long uid;
}
