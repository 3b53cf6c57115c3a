/*
 * Adds helpers on GetGuardianPosRsp, mainly a check of whether the current user counts as a
 * guardian of the current anchor. Because of the JvmName, Java sees these as static methods of
 * GuardianViewModelKt.
 */
@file:JvmName("GuardianViewModelKt")

package com.dallevex.nimo.livingroom.viewmodel

import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.guardianbase.GuardianUserInfo
import com.calnorel.wup.guardianservant.GetGuardianPosRsp

private const val TAG = "GuardianViewModel"

fun GetGuardianPosRsp.getGuardianPosInfo(): GuardianUserInfo? {
    return this.tGuardianPosInfo
}

/**
 * Checks in order. A user without user info gets false. The current anchor always gets true,
 * whatever the response holds. Anyone else needs tSelfInfo with guardian info, an lUID equal to
 * their own, and iStatus 1. For example, a matching lUID with iStatus 0 gives false.
 */
fun GetGuardianPosRsp.isAnchorGuardian(): Boolean {
    if (!UserMgr.getInstance().hasUserInfo()) {
        LogUtil.info(TAG, "GuardianViewModel : isAnchorGuardian 1")
        return false
    } else if (UserMgr.getInstance().udbUserId == LivingRoomManager.getInstance().currentAnchorId) {
        LogUtil.info(TAG, "GuardianViewModel : isAnchorGuardian 2")
        return true
    } else {
        val udbUserId = UserMgr.getInstance().udbUserId
        val selfInfo = this.tSelfInfo
        // The logged value repeats the expression returned below, so the log shows the outcome and
        // the fields it depended on.
        LogUtil.info(
            TAG,
            "GuardianViewModel : isAnchorGuardian${
                selfInfo?.tGuardianInfo != null && selfInfo.lUID == udbUserId && selfInfo.tGuardianInfo?.iStatus == 1
            }" +
                    ", iStatus: ${selfInfo?.tGuardianInfo?.iStatus?:"null"}, selfInfo.lUID: ${selfInfo?.lUID?:"null"}"
        )
        return selfInfo?.tGuardianInfo != null && selfInfo?.lUID == udbUserId && selfInfo?.tGuardianInfo?.iStatus == 1
    }
}
