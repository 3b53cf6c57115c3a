/*
 * Banner model for a public gift. It can be built from a PublicGiftEffectEvent, filled from the
 * streamer effect map, and refreshed from a later banner.
 */
package com.dallevex.nimo.common.websocket.bean;

import android.text.TextUtils;

import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.StreamerEffect;

import java.util.Map;

public class PublicGiftBannerEvent {
    public int type = 0;
    public int priority = 1; //优先级
    public int comboScore;
    public String senderName;
    public String receiverName;
    public GiftItem propsItem;
    public int giftCount;
    public long senderUid;
    public String animationUrl;
    public int duration;
    public int effectLevel = 0;
    public Map<Integer, StreamerEffect> streamerEffects = null;

    /**
     * Stores the map as given, even when it is null or empty, then reads only key 1. Level, URL
     * and duration are copied whenever that entry exists, and true is returned only if its URL is
     * non-empty, so a false result may still have changed these fields.
     */
    public boolean applyEffects(Map<Integer, StreamerEffect> jsonMapData) {
        streamerEffects = jsonMapData;
        if (streamerEffects != null && streamerEffects.size() > 0
                && streamerEffects.containsKey(1)) {
            StreamerEffect effect = streamerEffects.get(1);
            if (effect != null) {
                effectLevel = effect.iLevel;
                animationUrl = effect.sUrl;
                duration = effect.iDurationMS;
                if (!TextUtils.isEmpty(animationUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies only duration, comboScore, animationUrl and effectLevel; sender, receiver, gift and
     * count keep their values. A null argument changes nothing.
     */
    public void updateFrom(PublicGiftBannerEvent newEvent) {
        if (newEvent != null){
            duration = newEvent.duration;
            comboScore = newEvent.comboScore;
            animationUrl = newEvent.animationUrl;
            effectLevel = newEvent.effectLevel;
        }
    }

    /**
     * A null effect event yields a banner with default values. Fields are mapped as written:
     * senderUid from effectId, receiverName from animationUrl and comboScore from comboCount.
     * animationUrl and effectLevel stay at their defaults until applyEffects fills them, and the
     * map is shared, not copied.
     */
    public static PublicGiftBannerEvent fromEffectEvent(PublicGiftEffectEvent effectEvent) {
        PublicGiftBannerEvent publicGiftBannerEvent = new PublicGiftBannerEvent();
        if (effectEvent != null){
            publicGiftBannerEvent.senderName = effectEvent.senderName;
            publicGiftBannerEvent.giftCount = effectEvent.giftCount;
            publicGiftBannerEvent.senderUid = effectEvent.effectId;
            publicGiftBannerEvent.receiverName = effectEvent.animationUrl;
            publicGiftBannerEvent.comboScore = effectEvent.comboCount;
            publicGiftBannerEvent.propsItem = effectEvent.giftItem;
            publicGiftBannerEvent.streamerEffects = effectEvent.streamerEffects;
        }
        return publicGiftBannerEvent;
    }

    @Override
    public String toString() {
        return "PublicGiftBannerEvent{" +
                ",propsItem=" + propsItem +
                ", comboScore=" + comboScore +
                ", effectLevel=" + effectLevel +
                '}';
    }
}
