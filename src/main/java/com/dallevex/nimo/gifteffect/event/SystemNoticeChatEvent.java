/*
 * Event holding a system notice's type, level, sender, raw bytes, room and styled message.
 */
package com.dallevex.nimo.gifteffect.event;

import com.dallevex.nimo.event.EffectEvent;
import android.text.SpannableStringBuilder;

public class SystemNoticeChatEvent extends EffectEvent {
    /**
     * Type, level and sender have set defaults, so they are never unset.
     */
    public int noticeType = 0;
    public int noticeLevel = 0;
    public String sender = "";
    public byte[] rawData;
    public long roomId;
    public SpannableStringBuilder message;
}
