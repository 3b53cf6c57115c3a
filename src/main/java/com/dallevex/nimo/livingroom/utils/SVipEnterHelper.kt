package com.dallevex.nimo.livingroom.utils

/**
 * Process-wide mutable state with no synchronization. Values persist until overwritten.
 */
object SVipEnterHelper {

    var enterReady = false

    var enterSource: Int = 0

    var enterMode: Int = 0

    var svip: Boolean = false
}
