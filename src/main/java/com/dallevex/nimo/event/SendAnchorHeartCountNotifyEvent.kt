package com.dallevex.nimo.event

import com.calnorel.wup.sendheartbase.SendHeartAnchorStatusNotify

/**
 * The anchor's received heart count, as pushed; a() returns the notice.
 */
class SendAnchorHeartCountNotifyEvent(private val notify: SendHeartAnchorStatusNotify) {
    fun a(): SendHeartAnchorStatusNotify = notify
}
