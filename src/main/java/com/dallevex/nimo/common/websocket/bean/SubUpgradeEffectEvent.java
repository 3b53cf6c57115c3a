/*
 * Upgrade effect event carrying the animation, upgrade details, new level and the upgraded user's
 * id, on top of EffectEvent's fields.
 */
package com.dallevex.nimo.common.websocket.bean;

import com.dallevex.nimo.entity.common.UpgradeInfoBean;
import com.dallevex.nimo.event.EffectEvent;

import com.duowan.Nimo.AnimationContent;

public class SubUpgradeEffectEvent extends EffectEvent {
    /**
     * 动画资源
     */
    public AnimationContent animation;
    /**
     * 升级信息
     */
    public UpgradeInfoBean upgradeInfo;
    /**
     * 升级后等级
     */
    public int level;
    /**
     * 升级人的id
     */
    public long userId;
}
