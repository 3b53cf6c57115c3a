/*
 * Singleton holding process-wide mutable entry state; instance exposes it to Java as a field.
 */
package com.dallevex.nimo.livingroom.utils

object SVipEnterHelper {

    @JvmField
    val instance: SVipEnterHelper = this

    var isEnterReady = false

    var enterSource: Int = 0

    var enterMode: Int = 0

    var isSvip: Boolean = false
}
