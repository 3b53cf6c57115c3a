/*
 * Tracks per-guest charm values, the highest of them, and hat info taken from charm responses.
 * Guest values are replaced only by responses whose version is not older than the last one
 * accepted. clear resets the version to -1, so any response with version -1 or above is then
 * taken.
 */
package com.dallevex.nimo.livingroom.manager.voice

import com.calnorel.wup.charmvalueservant.CharmValueRsq

class CharmManager {
    private var operations = 0
    private var topCharmValue: Long = 0
    private var guestCharmValues: HashMap<Long, Long> = hashMapOf()
    private var hatInfo: HashMap<Long, String> = hashMapOf()
    private var version: Long = -1

    fun getTopCharmValue() = topCharmValue

    fun getGuestCharmValue(id: Long) = guestCharmValues[id] ?: 0L

    fun getHatInfo(id: Long) = hatInfo[id] ?: ""

    fun hasOperations() = operations != 0

    fun clear() {
        guestCharmValues.clear()
        hatInfo.clear()
        version = -1
        operations = 0
    }

    fun updateHatInfo(bean: CharmValueRsq?) {
        bean?.let {
            hatInfo.clear()
            it.mHatInfo?.let {
                hatInfo = it as HashMap<Long, String>
            }
        }
    }

    fun updateGuestCharmValues(bean: CharmValueRsq?) {
        bean?.let {
            if (it.lVersion < version) {
                return@let
            }
            version = it.lVersion
            operations = it.iOperations

            guestCharmValues.clear()
            it.mGuestCharmValue?.let {
                guestCharmValues = it as HashMap<Long, Long>
            }
            topCharmValue = 0
            // The top value is taken before the operation 2 clear. For example, values {1: 5, 2:
            // 9} with operation 2 leave topCharmValue at 9, while getGuestCharmValue returns 0 for
            // both ids.
            val entry = guestCharmValues.maxByOrNull { it.value }
            entry?.let {
                topCharmValue = it.value
            }
            when (it.iOperations) {
                2 -> {//清数据
                    guestCharmValues.clear()
                }
            }
        }
    }
}
