package com.dallevex.nimo.event

import com.calnorel.wup.sendheartbase.SendHeartAnchorStatusNotify

/**
 * The anchor's received heart count, as pushed; getNotify() returns the notice.
 */
class SendAnchorHeartCountNotifyEvent(private val notify: SendHeartAnchorStatusNotify) {
    fun getNotify(): SendHeartAnchorStatusNotify = notify
}
