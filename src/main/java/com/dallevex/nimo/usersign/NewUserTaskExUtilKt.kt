/*
 * Extension helpers that read the current day's check-in state from a status response. Each helper
 * finds entries by comparing iDay with tNowStatus.iNowDay, and returns false, 0 or null when the
 * status, its list or the matching entry is missing.
 */
@file:JvmName("NewUserTaskExUtilKt")

package com.dallevex.nimo.usersign

import com.calnorel.wup.newusercheckinbase.GetNewUserCheckInStatusRsp
import com.calnorel.wup.newusercheckinbase.NewUserCheckInData

fun GetNewUserCheckInStatusRsp.isTodayUnchecked(): Boolean {
    return tNowStatus?.vData?.firstOrNull {
        it.iDay == tNowStatus.iNowDay
    }?.let {
        // Only status 0 counts as unchecked, so any other value reads as checked.
        it.iCheckInStatus == 0
    } ?: false
}

fun GetNewUserCheckInStatusRsp.getTodayData(): NewUserCheckInData? {
    return tNowStatus?.vData?.firstOrNull {
        it.iDay == tNowStatus.iNowDay
    }
}

fun GetNewUserCheckInStatusRsp.countCheckedInDays(): Int {
    val nowDay = tNowStatus?.iNowDay ?: return 0
    // Counts only entries with status 1 up to today. For example, with nowDay 3 and days 1–3
    // having statuses 1, 0, 1, the result is 2.
    return tNowStatus.vData?.filter { checkIn ->
        checkIn.iDay <= nowDay && checkIn.iCheckInStatus == 1
    }.let {
       it?.size ?: 0
    }
}

fun GetNewUserCheckInStatusRsp.getNextDayRewardDesc(): String? {
    val nowDay = tNowStatus?.iNowDay ?: return null
    // The reward description comes from the first reward of tomorrow's entry.
    return tNowStatus.vData?.firstOrNull {
        it.iDay == nowDay + 1
    }?.vReward?.firstOrNull()?.sDescription
}
