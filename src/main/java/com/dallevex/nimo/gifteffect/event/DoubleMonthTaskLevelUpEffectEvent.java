package com.dallevex.nimo.gifteffect.event;

import com.dallevex.nimo.event.EffectEvent;
import com.calnorel.wup.nimobase.AnimationContent;

import java.util.Map;

/**
 * A streamer's double-month task reached a new level: the room, its animation with the image and
 * text slots to fill, and the level parsed from the notice's JSON.
 */
public class DoubleMonthTaskLevelUpEffectEvent extends EffectEvent {
    public int iType;
    public long roomId;
    public AnimationContent tAdrAnimContent;
    public Map<String, String> imgTags;
    public Map<String, String> textTags;
    public LevelBean levelBean;

    /**
     * The level as the notice's JSON gives it; colours are strings such as "#FFFFFF".
     */
    public static class LevelBean {
        public String stageName;
        public int subLevel;
        public String stageLevelNameIcon;
        public String avatarUrl;
        public String backgroundUrl;
        public String color;
        public String fontColor;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public String getStageLevelNameIcon() {
            return stageLevelNameIcon;
        }
    }
}
