/*
 * Caches the pay-chat options and the guard level in one object, and decides from both whether any
 * option can be shown. @JvmField instance lets Java callers reach the object as a static field.
 */
package com.dallevex.nimo.livingroom.manager

import com.calnorel.wup.paychat.PayChatOption

/**
 * Description: 直播间付费聊天选项缓存
 */
object PayChatOptionsManager {

    @JvmField
    val instance = this

    var options: List<PayChatOption>? = null
    private var guardLevel: Int = 0

    fun getGuardLevel(): Int = guardLevel

    /**
     * 是否有可展示的
     */
    fun hasVisibleOptions(): Boolean {
        // Null or empty options both give false.
        options ?: return false
        val result = ArrayList<PayChatOption>()
        // Without a guard level, options with iIsGuardian 1 are left out. Example: one option with
        // iIsGuardian 1 and iIsShow 1 gives false at level 0 but true at level 2.
        if (guardLevel <= 0) {
            options!!.forEach {
                if (it.iIsGuardian != 1 && it.iIsShow == 1) {
                    result.add(it)
                }
            }
        } else {
            options!!.forEach {
                if (it.iIsShow == 1) {
                    result.add(it)
                }
            }
        }
        return result.isNotEmpty()
    }

    fun setGuardLevel(guardLevel: Int) {
        this.guardLevel = guardLevel
    }
}
