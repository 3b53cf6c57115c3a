/*
 * Effect event for a public gift. It adds gift, sender, count, combo, send time, level and
 * animation to EffectEvent's id and tags; the two strings start empty rather than null.
 */
package com.dallevex.nimo.common.websocket.bean;

import com.dallevex.nimo.event.EffectEvent;

import com.dallevex.nimo.livingroom.manager.gift.BigAnimation;

import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.StreamerEffect;

import java.util.Map;

public class PublicGiftEffectEvent extends EffectEvent {
    public String animationUrl = "";
    public String senderName = "";
    public GiftItem giftItem;
    public Map<Integer, StreamerEffect> streamerEffects = null;

    public int giftCount;
    public long sendTime;
    public int comboCount;

    public int effectLevel = 0;
    public BigAnimation bigAnimation;
}
