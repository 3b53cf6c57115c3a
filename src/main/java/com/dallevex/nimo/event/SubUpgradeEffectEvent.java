/*
 * Effect event for an upgrade, holding the reached level, animation content, upgrade details and a
 * timestamp.
 */
package com.dallevex.nimo.event;

import com.duowan.Nimo.AnimationContent;
import com.dallevex.nimo.entity.common.UpgradeInfoBean;

public class SubUpgradeEffectEvent extends EffectEvent {
    public long timestamp;
    public int upgradeLevel;//升级的等级
    public AnimationContent content;
    public UpgradeInfoBean upgradeInfo;
}
