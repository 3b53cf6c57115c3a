/*
 * Reports game panel events: player invites, closing Ludo, and the invitation popup's show and
 * click. Each method fills a LinkedHashMap, so fields keep their insertion order, and tracks it
 * under a fixed event path.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr
import com.calnorel.wup.gamehallbase.GameHallInviteNotice

object GamePanelReporter {
    fun reportInvitePlayer(gameId: Int, inviter: Long, invited: Long, inviteType: Int) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["game_id"] = gameId.toString() + ""
        map["inviter_uid"] = inviter.toString() + ""
        map["invited_uid"] = invited.toString() + ""
        // inviteType 1, 2 and 3 are sent as "0", "1" and "2". Any other value leaves the type
        // field out.
        when (inviteType) {
            1 -> map["type"] = "0"
            2 -> map["type"] = "1"
            3 -> map["type"] = "2"
        }
        DataTrackerManager.getInstance().track("click/invite_player", map)
    }

    fun reportLudoClose(anchorId: Long, gameStatus: Int) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["udbid"] = anchorId.toString() + ""
        map["status"] = gameStatus.toString() + ""
        DataTrackerManager.getInstance().track("click/ludo_close", map)
    }

    /**
     * 邀请通知弹窗点击
     */
    fun reportInvitationPopupClick(info: GameHallInviteNotice?, agree: Boolean) {
        val map: MutableMap<String?, String?> = LinkedHashMap()
        // When info is null, concatenating with "" gives the text "null" rather than failing.
        map["game_id"] = "" + info?.iGameID
        // When info or tInviter is null, inviter_uid becomes the text "null".
        map["inviter_uid"] = "" + if (info?.tInviter != null) info?.tInviter?.lUID else null
        map["invited_uid"] = "" + UserMgr.getInstance().udbUserId
        // agree true sends "1" and false sends "0".
        map["button_type"] = if (agree) "1" else "0"
        DataTrackerManager.getInstance().track("click/invitation_popup", map)
    }

    /**
     * 邀请通知弹窗展示
     */
    fun reportInvitationPopupShow(info: GameHallInviteNotice) {
        val map: MutableMap<String?, String?> = LinkedHashMap()
        map["game_id"] = "" + info.iGameID
        map["inviter_uid"] = "" + info.tInviter?.lUID
        map["invited_uid"] = "" + UserMgr.getInstance().udbUserId
        DataTrackerManager.getInstance().track("show/invitation_popup", map)
    }
}
