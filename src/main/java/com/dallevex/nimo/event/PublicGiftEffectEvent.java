/*
 * Effect event for a gift on the public screen: item, sender, count, combo score, optional big
 * animation and a streamer effect map. PublicGiftBannerEvent.fromEffectEvent reads most of these
 * fields.
 */
package com.dallevex.nimo.event;

import com.dallevex.nimo.entity.common.BigAnimation;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.entity.jce.StreamerEffect;

import java.util.Map;

public class PublicGiftEffectEvent extends EffectEvent {
    public GiftItem propsItem;//道具
    public String senderName = "";
    public int count;
    public int comboScore;//送礼连击数
    public long senderUid;//送礼人uid
    public String senderAvatarUrl = "";
    public long timestamp;
    public BigAnimation bigAnimation;
    public Map<Integer, StreamerEffect> streamerEffects = null;// 主播定制化动画

}
