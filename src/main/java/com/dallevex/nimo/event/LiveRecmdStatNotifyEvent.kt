package com.dallevex.nimo.event

import com.calnorel.wup.liveRecmdPVStatServant.LiveRecmdPVStat

/**
 * A pushed live recommendation PV stat, handed on to LiveRecmdStatManager's listeners.
 */
class LiveRecmdStatNotifyEvent(private val stat: LiveRecmdPVStat?) {

    fun getStat(): LiveRecmdPVStat? = stat
}
