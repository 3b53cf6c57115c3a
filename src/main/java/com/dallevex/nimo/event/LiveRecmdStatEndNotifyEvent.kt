/*
 * Data event wrapping one LiveRecmdPVStatEnd value, which its equality compares.
 */
package com.dallevex.nimo.event

import com.calnorel.wup.liverecmdpvstatbase.LiveRecmdPVStatEnd

data class LiveRecmdStatEndNotifyEvent(
    val liveRecmdPVStatEnd: LiveRecmdPVStatEnd
)
