/*
 * Sends click events through DataReportManager, each with a uid argument set to the logged-in
 * user's udbUserId, or "-1" when UserMgr has no user info.
 */
package com.dallevex.nimo.gift

import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.login.manager.UserMgr

/**
 * <p>
 * 描述：礼物模块打点汇报使用的util
 */
object GiftReporter {

    fun reportGiftBoardClick() {
        val eventArgs = hashMapOf("uid" to (if(UserMgr.getInstance().hasUserInfo()) {
            UserMgr.getInstance().userInfo.udbUserId.toString()
        } else {
            "-1"
        }))
        DataReportManager.getInstance().reportEvent("usr/click/profile/giftboard", eventArgs)
    }

    /**
     * Builds the same uid map as reportGiftBoardClick, only under a different event name.
     */
    fun reportButtonClick() {
        val eventArgs = HashMap<String, String>()
        eventArgs["uid"] = if (UserMgr.getInstance().hasUserInfo()) {
            UserMgr.getInstance().userInfo.udbUserId.toString()
        } else {
            "-1"
        }
        DataReportManager.getInstance().reportEvent("usr/click/button2", eventArgs)
    }
}
