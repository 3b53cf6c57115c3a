/*
 * Maps a check-in status response to one task bean per day, or returns null when tNowStatus or
 * vData is missing. For example, with iNowDay 3, days 1 and 2 are expired, day 3 is today, and
 * later days are neither.
 */
@file:JvmName("NewUserTaskBeanKt")

package com.dallevex.nimo.usertask

import com.calnorel.wup.newusercheckinbase.GetNewUserCheckInStatusRsp

fun GetNewUserCheckInStatusRsp.toTaskBeans(): List<NewUserTaskBean>? {
    return tNowStatus?.vData?.map {
        NewUserTaskBean(
                it.iDay,
                it.vReward,
                it.iCheckInStatus == 1,
                tNowStatus.iNowDay == it.iDay,
                tNowStatus.iNowDay > it.iDay
        )
    }
}
