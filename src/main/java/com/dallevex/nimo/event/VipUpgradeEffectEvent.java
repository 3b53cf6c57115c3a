/*
 * Effect event for a VIP level change, with old and new levels, icon URL, title and subtitle
 * texts, required level and animation content.
 */
package com.dallevex.nimo.event;

import com.duowan.Nimo.AnimationContent;

public class VipUpgradeEffectEvent extends EffectEvent {
    public long timestamp;
    public String imageUrl; // vip 等级图标
    public int oldLevel;
    public int newLevel;
    public AnimationContent content;

    public String vipTitle; // vip升级文案
    public int vipLevel; // 要求的vip等级
    public String subtitle; // vip升级的副标题
}
