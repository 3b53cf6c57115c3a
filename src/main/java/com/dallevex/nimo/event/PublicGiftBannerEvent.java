/*
 * Display model for a gift banner on the public screen, built from a PublicGiftEffectEvent by
 * fromEffectEvent and then refined. applyStreamerEffects stores the streamer's effect map and,
 * when key DEFAULT_VALUE holds an entry, copies that entry's level, resource URL and duration
 * here. updateFrom copies those animation fields plus comboScore from a newer event onto this one.
 */
package com.dallevex.nimo.event;

import android.text.TextUtils;

import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.entity.jce.StreamerEffect;

import java.util.Map;

/**
 * 公屏礼物实际上显示的对象
 */
public class PublicGiftBannerEvent {

    public static final int DEFAULT_VALUE = 1;//默认值
    public GiftItem propsItem;
    public String senderName;
    public String senderAvatarUrl;
    public int count;//送礼数量
    public int effectType = DEFAULT_VALUE;
    public int effectLevel = 0;
    public int comboScore = 1;//送礼连击数
    public long senderUid;//送礼人uid
    public String animationResource;//Banner所需动画资源
    public int durationMs;//Banner动画持续时间
    public long roomId;
    public int jumpType;
    public String jumpUrl;
    public int type = 0;
    public int extraFlag = 0;
    public Map<Integer, StreamerEffect> streamerEffects = null;


    @Override
    public String toString() {
        return "PublicGiftBannerEvent{" +
                ",propsItem=" + propsItem +
                ", comboScore=" + comboScore +
                ", effectLevel=" + effectLevel +
                '}';
    }

    /***
     * 仅仅更新消息内部值一些值
     * @param event
     */
    public void updateFrom(PublicGiftBannerEvent event){
        // A null event changes nothing; otherwise only durationMs, comboScore, animationResource
        // and effectLevel are overwritten, while sender, count, item and streamerEffects stay.
        if (event == null){
            return;
        }else {
        this.durationMs = event.durationMs;
        this.comboScore = event.comboScore;
        this.animationResource = event.animationResource;
        this.effectLevel = event.effectLevel;

        }
    }


    /**
     * 保存主播定制化动画，并取出默认key对应的动画资源
     * @param pgbEvent
     * filed : effectLevel
     *         animationResource
     *         durationMs
     * @return 动画资源不为空时返回true
     */
    public boolean applyStreamerEffects(Map<Integer, StreamerEffect> pgbEvent){
        // Stored before any check, so the map, even null, is kept when the method returns false.
        streamerEffects = pgbEvent;
        // Looks up key DEFAULT_VALUE; e.g. an entry with iLevel 2, sUrl "x" and iDurationMS 3000
        // sets effectLevel 2 and durationMs 3000 and returns true, while an empty sUrl still
        // copies the fields but returns false.
        if (pgbEvent != null && pgbEvent.size() > 0 && pgbEvent.containsKey(DEFAULT_VALUE)){
            StreamerEffect streamerEffect = pgbEvent.get(DEFAULT_VALUE);
            if (streamerEffect != null){
                this.effectLevel = streamerEffect.iLevel;
                this.animationResource = streamerEffect.sUrl;
                this.durationMs = streamerEffect.iDurationMS;
                return !TextUtils.isEmpty(this.animationResource);
            }
        }
        return false;
    }

    /***
     * 类型转换
     * @param event
     * @return
     */
    public static PublicGiftBannerEvent fromEffectEvent(PublicGiftEffectEvent event){
        // Always returns a new object; with a null event the defaults stay, e.g. effectType 1 and
        // comboScore 1. Animation fields are not copied, and the streamer map is shared by
        // reference.
        PublicGiftBannerEvent  bannerEvent = new PublicGiftBannerEvent();
        if (event != null){
            bannerEvent.senderName = event.senderName;
            bannerEvent.count = event.count;
            bannerEvent.senderUid = event.senderUid;
            bannerEvent.senderAvatarUrl = event.senderAvatarUrl;
            bannerEvent.comboScore = event.comboScore;
            bannerEvent.propsItem = event.propsItem;
            bannerEvent.streamerEffects = event.streamerEffects;
        }
        return bannerEvent;
    }
}
