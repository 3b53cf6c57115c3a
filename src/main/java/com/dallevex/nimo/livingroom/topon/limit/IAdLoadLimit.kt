/*
 * Contract for throttling ad loads: record a load, then ask whether a placement is blocked.
 */
package com.dallevex.nimo.livingroom.topon.limit

interface IAdLoadLimit {
    fun recordLoadTime()
    fun isLimited(placemenId: String): Boolean
}
