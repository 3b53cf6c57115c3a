package com.dallevex.nimo.event

import com.calnorel.wup.sendheartbase.SendHeartStatusNotify

/**
 * The user's free heart count and countdown, as pushed; getNotify() returns the notice.
 */
class SendHeartNotifyEvent(private val notify: SendHeartStatusNotify) {
    fun getNotify(): SendHeartStatusNotify = notify
}
