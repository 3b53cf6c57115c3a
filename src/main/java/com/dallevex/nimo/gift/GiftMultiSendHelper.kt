/*
 * Permits sending to several recipients only when enabled, with no delay set and more than one
 * recipient.
 */
package com.dallevex.nimo.gift

class GiftMultiSendHelper {
    private val mode = 2
    var delay = 0L
    var isEnabled = false

    fun canSendMulti(recipientCount: Int): Boolean {
        return mode == 2 && isEnabled && delay == 0L && recipientCount > 1
    }

    fun hasDelay(): Boolean {
        return delay != 0L
    }
}
