/*
 * Holds the per-day state for one new-user sign-in card; showAnim defaults to false when a caller
 * leaves it out.
 */
package com.dallevex.nimo.usertask

import com.calnorel.wup.newusercheckinbase.NewUserCheckInReward

data class NewUserTaskBean(
        val day: Int,
        val checkRewardList: ArrayList<NewUserCheckInReward>,
        val received: Boolean,
        val isToday: Boolean,
        val expired: Boolean,
        val showAnim: Boolean = false
)
