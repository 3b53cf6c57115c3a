/*
 * Sets up the base merge manager for type 7 follow notices, which are shown only in a
 * LivingPublicFragment. The queue pauses while merging is set or while the fragment can show
 * messages itself. In that second case, enqueue reports the notice as handled without queuing it.
 * A follow by the current user becomes pendingNotice and is shown ahead of queued ones.
 */
package com.dallevex.nimo.living_room.ui.manager

import com.dallevex.nimo.common.SwitchConfig.SwitchManager
import com.dallevex.nimo.common.SwitchConfig.bean.RoomFollowMsgConfig
import com.dallevex.nimo.event.AbsNotice
import com.dallevex.nimo.living_room.ui.fragment.LivingPublicFragment
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.common.bean.TransDownAnchorPacketRsp

open class GameFollowMsgMergeManager : BaseMsgMergeManager() {


    override fun getMsgType() = 7

    /**
     * The config duration counts in seconds, so 2 gives 2000 ms; a missing config or a
     * non-positive value keeps 500 ms.
     */
    override fun getMergeInterval(): Long {
        var duration: Long = 500
        SwitchManager.getInstance().getConfig<RoomFollowMsgConfig>(RoomFollowMsgConfig::class.java)?.let {
            if (it.duration > 0) {
                duration = (it.duration * 1000).toLong()
            }
        }
        return duration
    }

    override fun isBlocked(): Boolean {
        return merging || fragment?.canShowMessage == true
    }


    override fun canDisplay(notice: AbsNotice<*>?): Boolean {
        return fragment?.canShowMessage == true
    }

    /**
     * A fanId of zero or less never counts as the user's own.
     */
    override fun isOwnNotice(notice: AbsNotice<*>?): Boolean {
        val data = notice?.data
        if (data is TransDownAnchorPacketRsp) {
            val isOwned = data.fanId.let {
                val userId = UserMgr.getInstance().userId
                val ret = it > 0 && it == userId
                ret
            }
            if (isOwned) {
                pendingNotice = notice
            }
            return isOwned
        } else {
            return false
        }
    }

    override fun displayNotice(notice: AbsNotice<*>?) {
        fragment?.let {
            if (it is LivingPublicFragment) {
                it.showNotice(notice)
            }
        }
    }


    fun setMerging(merging : Boolean) {
        this.merging = merging
    }

}
