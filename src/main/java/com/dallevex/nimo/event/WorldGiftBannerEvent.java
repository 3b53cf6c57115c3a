/*
 * Serializable holder for a gift banner: room, sender and anchor ids and names, count, combo, jump
 * target, avatar, resource, item and an upgrade effect map. isPlay() tests the int isPlay for 2
 * and isLuckyPlay() tests it for 3, so any other value makes both return false.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.GiftItem;

import java.io.Serializable;
import java.util.Map;

public class WorldGiftBannerEvent implements Serializable {
    public long roomId;
    public long senderUid;
    public long anchorId;
    public int isPlay;
    public String senderName;
    public String anchorName;
    public int count;//送礼数量
    public int combo;
    public int jumpType;
    public String jumpUrl = "";
    public String senderAvatarUrl = "";
    public String animationResource;//banner所需的资源
    public GiftItem propsItem;
    public Map<Integer,Long> mUpgradeEffect;

    public boolean isPlay(){
        return isPlay == 2;
    }

    public boolean isLuckyPlay(){
        return isPlay == 3;
    }
}
