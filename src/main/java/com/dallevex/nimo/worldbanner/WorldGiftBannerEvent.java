/*
 * Serializable record of one world gift banner: sender, anchor, room, gift item, effect and jump
 * details, plus image and text tag maps and an avatar list. Two helpers read the isPlay code to
 * tell the play kinds apart.
 */
package com.dallevex.nimo.worldbanner;

import com.calnorel.wup.nimobase.GiftEffectID;
import com.calnorel.wup.nimobase.GiftItem;
import com.duowan.Nimo.RichText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class WorldGiftBannerEvent implements Serializable {
    public String senderName;
    public long senderUid;
    public int count;
    public String jumpUrl = "";
    public String animationResource;
    public int giftEffectSource;
    public String senderAvatarUrl = "";
    public String anchorName;
    public String anchorAvatarUrl = "";
    public long anchorId;

    public long roomId;
    /**
     * Both tag maps start null and stay null until assigned.
     */
    public Map<String, String> imgTags = null;
    public Map<String, String> textTags = null;
    
    public int jumpType;
    public int combo;
    public int isPlay;
    public Map<Integer, Long> mUpgradeEffect;
    public GiftEffectID effectID;
    public RichText richText;
    public GiftItem propsItem;

    public ArrayList<String> avatarList;


    /**
     * True only when isPlay is exactly 3.
     */
    public boolean isLuckyPlay() {
        return isPlay == 3;
    }

    /**
     * Accepts the two codes 2 and 8. Code 3 belongs to isLuckyPlay instead, so the two checks
     * never both hold.
     */
    public boolean isPlay() {
        return isPlay == 2 || isPlay == 8;
    }
}
