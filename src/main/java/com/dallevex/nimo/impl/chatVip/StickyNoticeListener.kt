/*
 * Callbacks for visibility changes and for received notices, whose data may be null.
 */
package com.dallevex.nimo.impl.chatVip

import com.dallevex.nimo.impl.event.LivingRoomMessageEvent

interface StickyNoticeListener {

    fun onVisibilityChanged(isVisibility: Boolean)

    fun onNoticeReceived(data: LivingRoomMessageEvent<*>?)
}
