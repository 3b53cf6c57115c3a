package com.dallevex.nimo.gift.api.info;

import android.text.TextUtils;

import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.StreamerEffect;

import java.util.Map;

/**
 * A gift banner for the room's public screen: who sent what to whom, and the banner effect the
 * anchor's streamer effects give it.
 */
public class PublicGiftBannerEvent {
    public static final int DEFAULT_VALUE = 1;//默认值
    public GiftItem propsItem;
    public String senderName;
    public String senderAvatar;
    public long senderUid;//送礼人uid
    public String recipientNick;
    public long recipientId;
    public long roomId;
    public int count;//送礼数量
    public int comboScore = 1;//送礼连击数
    public int userLevel;
    public boolean isContributeUser;
    public int effectType = DEFAULT_VALUE;
    public int effectLevel = 0;
    public String effectUrl;//Banner所需动画资源
    public int displayTime;//Banner动画持续时间
    public long prizeCount;
    public int fortuneRatio;
    public Map<Integer, StreamerEffect> streamerEffectMap = null;
    public int initComboScore;//入队时的连击数
    public int initEffectLevel;//入队时的特效等级
    /** The banner's price level (1 the lowest) and the level it showed before; 0 when not set. */
    public int giftPriceLevel;
    public int giftPriceLevelPre;
    /** The combo effect level; 0 plays no combo effect. */
    public int comboPatternLevel;

    /**
     * Keeps the map and takes the banner effect from its entry under key 1; false when there is
     * none or it names no animation.
     */
    public boolean setStreamerEffectMap(Map<Integer, StreamerEffect> map) {
        streamerEffectMap = map;
        if (map != null && map.containsKey(DEFAULT_VALUE)) {
            StreamerEffect streamerEffect = map.get(DEFAULT_VALUE);
            if (streamerEffect != null) {
                effectLevel = streamerEffect.iLevel;
                effectUrl = streamerEffect.sUrl;
                displayTime = streamerEffect.iDurationMS;
                return !TextUtils.isEmpty(effectUrl);
            }
        }
        return false;
    }

    /**
     * Takes the combo, count and banner effect of a newer banner of the same gift; sender,
     * recipient and gift stay.
     */
    public void cloneFromNew(PublicGiftBannerEvent newEvent) {
        if (newEvent != null) {
            count = newEvent.count;
            comboScore = newEvent.comboScore;
            effectType = newEvent.effectType;
            effectLevel = newEvent.effectLevel;
            effectUrl = newEvent.effectUrl;
            displayTime = newEvent.displayTime;
            prizeCount = newEvent.prizeCount;
            fortuneRatio = newEvent.fortuneRatio;
            streamerEffectMap = newEvent.streamerEffectMap;
        }
    }
}
