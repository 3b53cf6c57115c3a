/*
 * VIP upgrade animation event: user identity, avatar, badge, new level, width, display duration
 * and animation content.
 */
package com.dallevex.nimo.common.websocket.bean;

import com.dallevex.nimo.event.EffectEvent;

import com.duowan.Nimo.AnimationContent;

public class VipUpgradeEffectEvent extends EffectEvent {
    public long userId;
    public String nickName;
    public int vipLevel;
    public String avatarUrl;
    public int width;
    public String badgeUrl;

    /* 动画展示时长 */
    public int duration;
    /* 动画资源 */
    public AnimationContent animation;
}
