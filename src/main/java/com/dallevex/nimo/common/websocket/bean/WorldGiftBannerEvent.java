/*
 * Serializable world gift banner data: sender, anchor, room, gift, counts, jump target and upgrade
 * effects, with the play flag read through two helpers.
 */
package com.dallevex.nimo.common.websocket.bean;

import com.calnorel.wup.nimobase.GiftItem;

import java.io.Serializable;
import java.util.Map;

public class WorldGiftBannerEvent implements Serializable {
    public String  jumpUrl = "";
    public String  senderAvatarUrl = "";
    public String animationResource;
    public int isPlay;
    public String senderName;
    public long anchorId;
    public long roomId;
    public GiftItem propsItem;
    public int count;
    public int combo;
    public String anchorName;
    public long senderUid;
    public Map<Integer, Long> mUpgradeEffect;
    public int jumpType;// 跳转类型

    /**
     * isPlay() is true for 1 and isLuckyPlay() for 3; any other value, including the default 0,
     * makes both false.
     */
    public boolean isPlay() {
        return isPlay == 1;
    }

    public boolean isLuckyPlay() {
        return isPlay == 3;
    }
}
