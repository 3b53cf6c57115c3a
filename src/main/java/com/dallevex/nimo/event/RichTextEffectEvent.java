/*
 * Effect event with text as both a plain string and a styled builder, plus type, timestamp and
 * animation content.
 */
package com.dallevex.nimo.event;

import android.text.SpannableStringBuilder;

import com.duowan.Nimo.AnimationContent;

public class RichTextEffectEvent extends EffectEvent {
    public long timestamp;
    public int richTextType;
    public String text;
    public SpannableStringBuilder styledText;
    public AnimationContent content;
}
