package com.dallevex.nimo.impl.event

import com.calnorel.wup.nimobase.MessageNotice

/**
 * 付费聊天弹幕
 *
 */
class PayChatBarrageEvent(
    val messageNotice: MessageNotice
)
