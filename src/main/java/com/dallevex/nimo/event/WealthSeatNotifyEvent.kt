package com.dallevex.nimo.event

import com.calnorel.wup.wealthseatservant.WealthSeatUpdateNotify

/**
 * A wealth seat update pushed to the room.
 */
class WealthSeatNotifyEvent(private val notify: WealthSeatUpdateNotify) {
    fun getNotify(): WealthSeatUpdateNotify = notify
}
