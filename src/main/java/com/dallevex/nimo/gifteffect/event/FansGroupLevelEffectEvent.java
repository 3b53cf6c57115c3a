package com.dallevex.nimo.gifteffect.event;

import android.text.SpannableStringBuilder;

import com.dallevex.nimo.event.EffectEvent;
import com.calnorel.wup.nimobase.AnimationContent;

import java.util.Map;

/**
 * A fan reached a new fan-group level: the room, the text and its background colour, the badge
 * parsed from the notice's JSON and the animation with its image and text slots.
 */
public class FansGroupLevelEffectEvent extends EffectEvent {
    public int iType;
    public long roomId;
    public AnimationContent tAdrAnimContent;
    public String textBgColor;
    public SpannableStringBuilder spannableString;
    public Badge badge;
    public Map<String, String> imgTags;
    public Map<String, String> textTags;

    /**
     * The fan-group badge as the notice's JSON gives it.
     */
    public static class Badge {
        public int level;
        public String badgeName;
        public String badgeIcon;
    }
}
