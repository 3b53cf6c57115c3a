/*
 * Data for a public gift banner, with its own equality and optional effect overrides. equals
 * treats two events as the same gift, sender and count, and applyEffects copies level, URL and
 * duration from the effect stored under key 2.
 */
package com.dallevex.nimogameassist.view.gift;

import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.StreamerEffect;

import java.util.Map;

public class PublicGiftBannerEvent {

    public GiftItem gift;

    public int count;
    public int comboCount;

    public long roomId;
    public long senderId;
    public String senderName;
    public String senderAvatar;

    public String giftName;

    public long timestamp;

    public double durationMs;

    public int displayState = 0;

    public String effectUrl;

    public int giftType;

    public Map<Integer, StreamerEffect> effectMap = null;
    public int effectLevel = 0;

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof PublicGiftBannerEvent)) {
            return false;
        }
        PublicGiftBannerEvent bannerEvent = (PublicGiftBannerEvent) obj;
        // gift must be non-null on both events or this throws; combo count, room, timestamp and
        // effects play no part.
        return this == obj || (gift.iGiftId == bannerEvent.gift.iGiftId && senderId == bannerEvent.senderId && count == bannerEvent.count);
    }

    public boolean applyEffects(Map<Integer, StreamerEffect> effectMap) {
        // The map is stored even when it is null or empty, before the checks below.
        this.effectMap = effectMap;
        if (effectMap == null || effectMap.size() <= 0) return false;

        // Only key 2 is used; a map without it, or with a null value there, returns false and
        // leaves effectLevel, effectUrl and durationMs unchanged.
        if (effectMap.containsKey(2)) {
            StreamerEffect titleEffect = effectMap.get(2);
            if (titleEffect != null) {
                effectLevel = titleEffect.iLevel;
                effectUrl = titleEffect.sUrl;
                durationMs = titleEffect.iDurationMS;
               return true;
            }
        }
        return false;
    }
}
