/*
 * Sets up the base merge manager for type 16 enter-room notices, which are shown only in a
 * LivingShowChatRoomFragment. The queue is never blocked. An entry by the current user becomes
 * pendingNotice, so it is shown before the queued ones.
 */
package com.dallevex.nimo.living_room.ui.manager

import com.dallevex.nimo.common.SwitchConfig.SwitchManager
import com.dallevex.nimo.common.SwitchConfig.bean.RoomEnterMsgConfig
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice
import com.dallevex.nimo.event.AbsNotice
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowChatRoomFragment
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr

open class ShowEnterRoomMsgMergeManager : BaseMsgMergeManager() {


    override fun getMsgType() = 16

    /**
     * The config duration counts in seconds, so 3 gives 3000 ms; without a positive value it stays
     * at 500 ms.
     */
    override fun getMergeInterval(): Long {
        var duration: Long = 500
        SwitchManager.getInstance().getConfig<RoomEnterMsgConfig>(RoomEnterMsgConfig::class.java)?.let {
            if (it.duration > 0) {
                duration = (it.duration * 1000).toLong()
            }
        }
        return duration
    }

    override fun isBlocked(): Boolean {
        return false
    }


    /**
     * Only an entry for the room LivingRoomManager currently holds returns false and gets queued.
     * Entries for other rooms and any other data return true, so enqueue reports them handled
     * without queuing.
     */
    override fun canDisplay(notice: AbsNotice<*>?): Boolean {
        val data = notice?.data
        if (data is NewUserEnterRoomNotice) {
            val ret = data.lRoomId != LivingRoomManager.getInstance().roomId
            return ret
        } else {
           return true
        }
    }

    override fun isOwnNotice(notice: AbsNotice<*>?): Boolean {
        val data = notice?.data
        if (data is NewUserEnterRoomNotice) {
            val isOwned = data.lUserId.let {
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
            if (it is LivingShowChatRoomFragment) {
                it.showNotice(notice)
            }
        }
    }
}
