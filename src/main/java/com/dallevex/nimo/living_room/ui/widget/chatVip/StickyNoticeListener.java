/*
 * Callback for a sticky notice arriving and for its visibility changing.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip;

import com.dallevex.nimo.event.LivingRoomMessageEvent;

public interface StickyNoticeListener {

    void onStickyNotice(LivingRoomMessageEvent item);

    void onStickyVisibilityChanged(boolean visiable);
}
