/*
 * Event holding text for an effect, as plain text or styled spans, with its room, animation
 * content, background color and maps of image and text tags.
 */
package com.dallevex.nimo.gifteffect.event;

import com.dallevex.nimo.event.EffectEvent;
import android.text.SpannableStringBuilder;

import com.calnorel.wup.nimobase.AnimationContent;

import java.util.Map;

public class RichTextEffectEvent extends EffectEvent {
    public int textType;
    public SpannableStringBuilder richText;
    public String text;
    public long roomId;
    public AnimationContent animationContent;
    public String textBgColor;
    public Map<String, String> imgTags;
    public Map<String, String> textTags;
}
