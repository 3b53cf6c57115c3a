/*
 * Receives notices to pin and a switch for subscribe tip click handling.
 */
package com.dallevex.nimo.livingroom.widget.chatVip;

import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;

public interface StickyNoticeListener {
    void onNoticeMessage(LivingRoomMessageEvent messageText);
    void setTipEnabled(boolean enabled);
}
